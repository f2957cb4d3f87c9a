/*
 * PageFragment whose manager is a UserListFragment and whose kind() reports
 * UserListPresenter.KIND_BLACKLIST.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UserListFragment;
import unnamed.UserListPresenter;

/**
 * The users the user has blocked.
 */
public class BlackListFragment extends PageFragment {

    public static BlackListFragment newInstance() {
        return new BlackListFragment();
    }

    /**
     * Builds a new manager on each call, giving it this fragment along with the inflater and the
     * container.
     */
    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new UserListFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return UserListPresenter.KIND_BLACKLIST;
    }
}
