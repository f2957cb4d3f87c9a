package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * A forgotten password, reset with a code sent to the e-mail address.
 */
public class RegisterEmailBackPasswordFragment extends AccountFormFragment {

    public static RegisterEmailBackPasswordFragment newInstance() {
        return new RegisterEmailBackPasswordFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.EMAIL_BACK_PASSWORD;
    }
}
