/*
 * Shows a guest the choice of language. A GuestLanguageManager builds and runs the screen, and the
 * fragment only hands it the inflater and the container.
 */
package com.ixdevex.uplive.init.login.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.GuestLanguageManager;

/**
 * A guest's first screen: the language to use the app in.
 */
public class GuestSelectLanguageFragment extends BaseUpFragment {

    public static GuestSelectLanguageFragment newInstance() {
        return new GuestSelectLanguageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The manager is made before its content view is read, so there is a view to return.
        manager = new GuestLanguageManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
