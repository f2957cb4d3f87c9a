/*
 * Fragment whose view is built and handled by a BindMobileRewardManager; newInstance sets no
 * arguments, so the manager gets only the fragment, the inflater and the container.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.BindMobileRewardManager;

/**
 * The reward for binding a mobile number.
 */
public class BindMobileRewardFragment extends BaseUpFragment {

    public static BindMobileRewardFragment newInstance() {
        return new BindMobileRewardFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call to onCreateView replaces the manager in the inherited field with a new one.
        manager = new BindMobileRewardManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
