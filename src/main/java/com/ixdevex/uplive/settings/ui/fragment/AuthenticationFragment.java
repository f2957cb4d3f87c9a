/*
 * Identity check form on BaseUpFragment, backed by an AuthenticationManager. It also watches
 * activity results, so a finished check closes the whole screen.
 */
package com.ixdevex.uplive.settings.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.AuthenticationManager;

/**
 * The identity check form; once the result screen closes as done, so does the form.
 */
public class AuthenticationFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new AuthenticationManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the manager's REQUEST_RESULT request coming back with RESULT_OK closes the form.
        // AuthenticationResultFragment.finish sets RESULT_OK, so leaving the result screen any
        // other way keeps the form open.
        if (requestCode == AuthenticationManager.REQUEST_RESULT && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }
}
