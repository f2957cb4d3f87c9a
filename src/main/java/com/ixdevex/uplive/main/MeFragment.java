/*
 * Fragment for the "me" tab whose view comes from a MeManager, created anew on each onCreateView
 * and stored in the inherited manager field.
 */
package com.ixdevex.uplive.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.MeManager;

/**
 * The home's "me" tab.
 */
public class MeFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new MeManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
