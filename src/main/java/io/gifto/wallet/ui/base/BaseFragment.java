package io.gifto.wallet.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.gifto.wallet.ui.manager.FragmentType;

/**
 * A wallet screen: it makes its view (createContentView), finds its views in it (onViewCreated)
 * and fills them (setupViews).
 */
public abstract class BaseFragment extends Fragment {

    /** Whether the screen was opened from a detail screen. */
    protected boolean fromDetail;
    /** Whether the screen is shown inside a dialog rather than in the activity. */
    protected boolean inDialog;

    public abstract FragmentType getFragmentType();

    public boolean isBackable() {
        return true;
    }

    public void setInDialog(boolean inDialog) {
        this.inDialog = inDialog;
    }

    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void onViewCreated(View view);

    protected abstract void setupViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        onViewCreated(view);
        setupViews();
        return view;
    }
}
