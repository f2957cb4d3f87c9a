/*
 * Supplies PageFragment with a UserListFragment manager and answers kind() with KIND_FANS.
 * PageFragment.onCreateView calls createManager each time the view is built and shows that
 * manager's content view.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UserListFragment;
import unnamed.UserListPresenter;

/**
 * The users who follow the user.
 */
public class FansFragment extends PageFragment {

    public static FansFragment newInstance() {
        return new FansFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new UserListFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        // Several pages build this same manager class, so this value alone tells them apart.
        return UserListPresenter.KIND_FANS;
    }
}
