/*
 * Account form screen that differs from its AccountFormFragment parent only in the mode it
 * reports, UPDATE_INFO.
 */
package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * After sign-up: the nickname and gender others see.
 */
public class RegisterUpdateInfoFragment extends AccountFormFragment {

    /**
     * Sets no arguments, so the fragment carries no bundle.
     */
    public static RegisterUpdateInfoFragment newInstance() {
        return new RegisterUpdateInfoFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.UPDATE_INFO;
    }
}
