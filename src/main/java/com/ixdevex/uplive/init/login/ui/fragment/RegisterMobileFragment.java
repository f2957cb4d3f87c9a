package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * Sign-up by mobile: the number and the code texted to it.
 */
public class RegisterMobileFragment extends AccountFormFragment {

    public static RegisterMobileFragment newInstance() {
        return new RegisterMobileFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.REGISTER_MOBILE;
    }
}
