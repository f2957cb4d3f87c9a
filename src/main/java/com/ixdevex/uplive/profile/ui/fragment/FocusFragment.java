/*
 * Shows the accounts the user follows by building the same user-list manager that FansFragment and
 * WatchHistoryFragment build; only kind(), which returns KIND_FOLLOWS, differs.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UserListFragment;
import unnamed.UserListPresenter;

/**
 * The users the user follows.
 */
public class FocusFragment extends PageFragment {

    public static FocusFragment newInstance() {
        return new FocusFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        // PageFragment.onCreateView calls this each time the view is built, so every view gets a
        // fresh manager in the shared manager field.
        return new UserListFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return UserListPresenter.KIND_FOLLOWS;
    }
}
