/*
 * Runs the shared account form in MOBILE_PASSWORD mode, which AccountFormFragment reads in
 * onCreateView to build its manager.
 */
package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * Sign-up by mobile: the password, which completes the sign-up.
 */
public class RegisterMobileEditPasswordFragment extends AccountFormFragment {

    public static RegisterMobileEditPasswordFragment newInstance() {
        return new RegisterMobileEditPasswordFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.MOBILE_PASSWORD;
    }
}
