/*
 * Watch history page on the shared user-list manager, selected by KIND_HISTORY. It has no
 * newInstance factory, so callers construct it with the default constructor.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UserListFragment;
import unnamed.UserListPresenter;

/**
 * The lives the user watched, newest first.
 */
public class WatchHistoryFragment extends PageFragment {

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new UserListFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return UserListPresenter.KIND_HISTORY;
    }
}
