/*
 * About page built straight on BaseUpFragment: onCreateView makes an AboutManager over the given
 * inflater and container, stores it in the inherited manager field, and returns the manager's
 * content view.
 */
package com.ixdevex.uplive.settings.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.AboutManager;

/**
 * About the app.
 */
public class AboutFragment extends BaseUpFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new AboutManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
