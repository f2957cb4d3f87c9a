package com.ixdevex.uplive.settings.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.AuthenticationResultManager;

/**
 * The identity check's result.
 */
public class AuthenticationResultFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new AuthenticationResultManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    /**
     * The result screen is closing: the check is sent, so the form behind it is done.
     */
    public void finish() {
        getActivity().setResult(Activity.RESULT_OK);
    }
}
