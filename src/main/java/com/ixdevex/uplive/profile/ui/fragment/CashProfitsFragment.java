/*
 * PageFragment whose manager is an IncomeListFragment; unlike the blacklist and redeem pages, it
 * does not override kind().
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.IncomeListFragment;

/**
 * The user's U-coins and the gifts that brought them.
 */
public class CashProfitsFragment extends PageFragment {

    public static CashProfitsFragment newInstance() {
        return new CashProfitsFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        // Builds a new manager on each call, giving it this fragment, the inflater and the
        // container.
        return new IncomeListFragment(this, inflater, container);
    }
}
