/*
 * Top-level settings page: a SettingsManager created in onCreateView owns the layout, and the
 * fragment returns that manager's content view with no further logic of its own.
 */
package com.ixdevex.uplive.settings.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.SettingsManager;

/**
 * The settings menu.
 */
public class SettingsFragment extends BaseUpFragment {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new SettingsManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
