/*
 * Rank index page: PageFragment.onCreateView asks createManager for a RankListManager and shows
 * its content view, while kind() stays at the default 0.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.profile.manager.RankListManager;

import unnamed.ComponentManager;

/**
 * The ranks: one row for each, opening its list.
 */
public class RankFragment extends PageFragment {

    public static RankFragment newInstance() {
        return new RankFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new RankListManager(this, inflater, container);
    }
}
