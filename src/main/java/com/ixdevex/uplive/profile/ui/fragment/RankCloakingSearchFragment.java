package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.RankCloakingSearchManager;

/**
 * Finds hosts and hides or shows the user in their ranks.
 */
public class RankCloakingSearchFragment extends PageFragment {

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new RankCloakingSearchManager(this, inflater, container);
    }
}
