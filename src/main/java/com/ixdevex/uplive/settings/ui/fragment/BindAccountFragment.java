package com.ixdevex.uplive.settings.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.BindAccountManager;

/**
 * Binding a third-party account (Facebook, LINE, WeChat, QQ) to this one.
 */
public class BindAccountFragment extends BaseUpFragment {

    public static BindAccountFragment newInstance() {
        return new BindAccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new BindAccountManager(this, inflater, container, 0, 1, 2, 3);
        return manager.getContentView().getView();
    }

    /**
     * A sign-in result that came back with nothing.
     */
    public void onEmptyResult() {
        if (manager != null) {
            ((BindAccountManager) manager).onEmptyResult();
        }
    }
}
