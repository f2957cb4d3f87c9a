package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UserListFragment;
import unnamed.UserListPresenter;

/**
 * The hosts in whose ranks the user shows as a mystery user.
 */
public class RankCloakingFragment extends PageFragment {

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new UserListFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return UserListPresenter.KIND_CLOAKED;
    }
}
