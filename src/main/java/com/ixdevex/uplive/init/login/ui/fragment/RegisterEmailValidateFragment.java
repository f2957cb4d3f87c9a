package com.ixdevex.uplive.init.login.ui.fragment;

import unnamed.AccountFormManager;

/**
 * Sign-up by e-mail: the code sent to the address, which completes the sign-up.
 */
public class RegisterEmailValidateFragment extends AccountFormFragment {

    public static RegisterEmailValidateFragment newInstance() {
        return new RegisterEmailValidateFragment();
    }

    @Override
    protected AccountFormManager.Mode getMode() {
        return AccountFormManager.Mode.EMAIL_VALIDATE;
    }
}
