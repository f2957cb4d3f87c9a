/*
 * Language page: onCreateView creates a LanguageSwitchManager over the inflater and container,
 * keeps it in BaseUpFragment's manager field, and returns its content view. newInstance takes no
 * arguments.
 */
package com.ixdevex.uplive.settings.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.LanguageSwitchManager;

/**
 * The language switch.
 */
public class LanguageSwitchFragment extends BaseUpFragment {

    public static LanguageSwitchFragment newInstance() {
        return new LanguageSwitchFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new LanguageSwitchManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
