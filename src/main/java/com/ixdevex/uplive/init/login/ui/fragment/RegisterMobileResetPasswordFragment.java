package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * A forgotten password, reset with a code texted to the mobile number.
 */
public class RegisterMobileResetPasswordFragment extends AccountFormFragment {

    public static RegisterMobileResetPasswordFragment newInstance() {
        return new RegisterMobileResetPasswordFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.RESET_MOBILE;
    }
}
