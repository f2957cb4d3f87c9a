/*
 * PageFragment whose manager is a UcoinRedeemFragment and whose kind() reports
 * IncomePresenter.KIND_REDEEM.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UcoinRedeemFragment;
import unnamed.IncomePresenter;

/**
 * Redeems U-coins for diamonds.
 */
public class ExchangeListFragment extends PageFragment {

    public static ExchangeListFragment newInstance() {
        return new ExchangeListFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        // Builds a new manager on each call, giving it this fragment, the inflater and the
        // container.
        return new UcoinRedeemFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return IncomePresenter.KIND_REDEEM;
    }
}
