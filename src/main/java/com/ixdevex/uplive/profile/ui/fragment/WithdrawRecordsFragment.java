/*
 * Withdrawal history page: an IncomeListFragment manager builds the view, and kind() returns
 * KIND_WITHDRAW, the same as WithdrawFragment, so the manager class rather than the kind separates
 * the two pages.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.IncomeListFragment;
import unnamed.IncomePresenter;

/**
 * The user's withdrawals and their status.
 */
public class WithdrawRecordsFragment extends PageFragment {

    public static WithdrawRecordsFragment newInstance() {
        return new WithdrawRecordsFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new IncomeListFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return IncomePresenter.KIND_WITHDRAW;
    }
}
