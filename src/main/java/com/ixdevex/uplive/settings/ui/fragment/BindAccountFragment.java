package com.ixdevex.uplive.settings.ui.fragment;

import com.ixdevex.uplive.base.BaseUpFragment;

/**
 * Binding a third-party account to this one. Placeholder until the settings section writes the
 * screen: it shows nothing, and an empty sign-in result changes nothing.
 */
public class BindAccountFragment extends BaseUpFragment {

    public static BindAccountFragment newInstance() {
        return new BindAccountFragment();
    }

    public void onEmptyResult() {
    }
}
