/*
 * Builds a dialog around a wallet screen. onCreateView inflates the frame, keeps its parts in
 * fields and sets the title. It then lets the subclass hide or fill parts through hideViews, and
 * places the fragment from getContentFragment in the content area through the child fragment
 * manager. The close button dismisses the dialog. Subclasses that set fullScreen, width and height
 * get the dialog window resized to those values in onStart.
 */
package io.gifto.wallet.ui.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AppResources.Id;
import unnamed.AppResources.Layout;

/**
 * A dialog that frames a wallet screen (getContentFragment) with a header, a title, a close button,
 * a footer and a button bar; subclasses hide the parts they don't want (hideViews).
 */
public abstract class WrapperDialogFragment extends DialogFragment implements View.OnClickListener {

    protected boolean fullScreen;
    protected int width;
    protected int height;
    protected ViewGroup headerContainer;
    protected ViewGroup footerContainer;
    protected View buttonBar;
    protected TextView titleView;
    protected View closeView;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private final String title;

    public WrapperDialogFragment(String title) {
        this.title = title;
    }

    protected abstract void hideViews(LayoutInflater inflater);

    protected abstract BaseFragment getContentFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.dialog_wrapper_wallet, container, false);
        headerContainer = view.findViewById(Id.header_container);
        footerContainer = view.findViewById(Id.footer_container);
        buttonBar = view.findViewById(Id.button_bar);
        titleView = view.findViewById(Id.dialog_title);
        closeView = view.findViewById(Id.dialog_close);
        leftIcon = view.findViewById(Id.left_icon);
        rightIcon = view.findViewById(Id.right_icon);
        titleView.setText(title);
        closeView.setOnClickListener(this);
        // hideViews runs after every field is found, so a subclass can use headerContainer,
        // footerContainer and the other parts there.
        hideViews(inflater);
        if (getContentFragment() != null) {
            // Replacing rather than adding keeps a single screen in the content area.
            getChildFragmentManager().beginTransaction().replace(Id.dialog_content, getContentFragment()).commit();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (fullScreen) {
            // The dialog and its window exist by onStart, so the window size is set here rather
            // than while the view is being built.
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setLeftIcon(int visibility, int colorRes) {
        setIcon(leftIcon, visibility, colorRes);
    }

    public void setRightIcon(int visibility, int colorRes) {
        setIcon(rightIcon, visibility, colorRes);
    }

    private void setIcon(ImageView icon, int visibility, int colorRes) {
        icon.setVisibility(visibility);
        // colorRes is a color resource id; it is turned into a color and applied as a tint over
        // the icon.
        icon.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
    }
}
