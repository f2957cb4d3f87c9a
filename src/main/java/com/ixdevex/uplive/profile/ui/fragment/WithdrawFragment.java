/*
 * Withdrawal page: a UcoinRedeemFragment manager builds the view, and kind() returns
 * IncomePresenter.KIND_WITHDRAW, the same value that WithdrawRecordsFragment reports with a
 * different manager class.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import unnamed.ComponentManager;
import unnamed.UcoinRedeemFragment;
import unnamed.IncomePresenter;

/**
 * Withdraws U-coins.
 */
public class WithdrawFragment extends PageFragment {

    public static WithdrawFragment newInstance() {
        return new WithdrawFragment();
    }

    @Override
    protected ComponentManager createManager(LayoutInflater inflater, ViewGroup container) {
        return new UcoinRedeemFragment(this, inflater, container);
    }

    @Override
    public int kind() {
        return IncomePresenter.KIND_WITHDRAW;
    }
}
