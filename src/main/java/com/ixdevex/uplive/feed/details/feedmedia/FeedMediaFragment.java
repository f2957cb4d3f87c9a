/*
 * A minimal fragment whose view comes from a FeedMediaManager created in onCreateView and stored
 * in the inherited manager field.
 */
package com.ixdevex.uplive.feed.details.feedmedia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.FeedMediaManager;
import android.support.annotation.Nullable;

public class FeedMediaFragment extends BaseUpFragment {

    public static FeedMediaFragment newInstance() {
        // The instance has no arguments bundle.
        return new FeedMediaFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new manager is created each time the view is created, replacing any earlier one held
        // in manager.
        manager = new FeedMediaManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
