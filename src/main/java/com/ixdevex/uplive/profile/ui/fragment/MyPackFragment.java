/*
 * Builds the gift-bag page directly on BaseUpFragment rather than PageFragment, because its
 * manager takes a fourth argument: the expired flag carried in the fragment's arguments.
 */
package com.ixdevex.uplive.profile.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.MyPackManager;

/**
 * The user's gift bag (see MyPackManager); "expired" shows the gifts past their time.
 */
public class MyPackFragment extends BaseUpFragment {

    /**
     * The flag goes into the arguments bundle, so it survives the system recreating the fragment.
     * Create the fragment through this method, because onCreateView reads the flag from that
     * bundle.
     */
    public static MyPackFragment newInstance(boolean expired) {
        MyPackFragment fragment = new MyPackFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("expired", expired);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new MyPackManager(this, inflater, container, getArguments().getBoolean("expired"));
        return manager.getContentView().getView();
    }
}
