/*
 * Fragment that hands building its view to a DiamondListManager and returns that manager's content
 * view; newInstance sets no arguments.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.DiamondListManager;

/**
 * The user's diamonds and buying more (see DiamondListManager).
 */
public class DiamondListFragment extends BaseUpFragment {

    public static DiamondListFragment newInstance() {
        return new DiamondListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The manager must exist before the view is returned because the view is taken from it,
        // and a new one replaces the old each time the view is created.
        manager = new DiamondListManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
