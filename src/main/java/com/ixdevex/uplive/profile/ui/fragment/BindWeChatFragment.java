/*
 * Fragment that builds its view through a BindAccountManager, passing it the number 2 along with
 * the fragment, the inflater and the container.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.BindAccountManager;

/**
 * Binding a WeChat account to this one.
 */
public class BindWeChatFragment extends BaseUpFragment {

    public static BindWeChatFragment newInstance() {
        return new BindWeChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The 2 is passed as it stands, and the manager, not this class, decides what it means.
        manager = new BindAccountManager(this, inflater, container, 2);
        return manager.getContentView().getView();
    }
}
