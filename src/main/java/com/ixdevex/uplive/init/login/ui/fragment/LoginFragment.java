package com.ixdevex.uplive.init.login.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.LoginManager;

/**
 * The login screen: the welcome screen and the ways to sign in.
 */
public class LoginFragment extends BaseUpFragment {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new LoginManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    /**
     * An activity result without data: a sign-in that was left unfinished.
     */
    public void onResultWithoutData() {
        if (manager != null) {
            manager.hideLoading();
        }
    }
}
