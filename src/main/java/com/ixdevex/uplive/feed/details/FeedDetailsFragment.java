/*
 * Wraps a FeedDetailsManager that builds the view and exposes a controller. The fragment creates
 * the manager in onCreateView, then marks the controller active on resume and inactive on stop.
 */
package com.ixdevex.uplive.feed.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.FeedDetailsManager;
import android.support.annotation.Nullable;

public class FeedDetailsFragment extends BaseUpFragment {

    /**
     * 获取Fragment实例.
     */
    public static FeedDetailsFragment newInstance(Bundle bundle) {
        // Copies the caller's bundle into a fresh one, so later changes to the caller's bundle do
        // not alter these arguments.
        Bundle args = new Bundle();
        args.putAll(bundle);
        FeedDetailsFragment fragment = new FeedDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The manager is assigned only in onCreateView, so this check skips the controller when no
        // manager has been created.
        if (manager != null) {
            ((FeedDetailsManager) manager).getController().setActive(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (manager != null) {
            ((FeedDetailsManager) manager).getController().setActive(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The manager is built from this fragment, inflater and container, and the root view it
        // exposes becomes the fragment's view.
        manager = new FeedDetailsManager(this, inflater, container);
        return manager.getContentView().getView();
    }

}
