package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * Sign-up by e-mail: the address and the password.
 */
public class RegisterMailFragment extends AccountFormFragment {

    public static RegisterMailFragment newInstance() {
        return new RegisterMailFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.REGISTER_MAIL;
    }
}
