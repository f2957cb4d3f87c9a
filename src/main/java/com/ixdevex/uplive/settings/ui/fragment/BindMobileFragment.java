/*
 * Mobile binding page: newInstance returns a bare fragment with no arguments, and onCreateView
 * hands the layout and behaviour to a BindMobileManager kept in the inherited manager field.
 */
package com.ixdevex.uplive.settings.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.BindMobileManager;

/**
 * Binding a mobile number.
 */
public class BindMobileFragment extends BaseUpFragment {

    public static BindMobileFragment newInstance() {
        return new BindMobileFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new BindMobileManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
