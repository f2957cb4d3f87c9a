package com.ixdevex.uplive.init.login.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.AccountFormManager;

/**
 * A sign-up or password screen: an AccountFormManager in the subclass's mode.
 */
public abstract class AccountFormFragment extends BaseUpFragment {

    protected abstract AccountFormManager.Mode getMode();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new AccountFormManager(this, inflater, container, getMode());
        return manager.getContentView().getView();
    }

    /**
     * Whether the screen took the back press itself.
     */
    public boolean handleBackPressed() {
        return manager != null && ((AccountFormManager) manager).handleBackPressed();
    }
}
