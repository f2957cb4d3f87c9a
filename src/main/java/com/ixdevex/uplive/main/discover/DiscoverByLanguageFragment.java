/*
 * Builds its view through a DiscoverByLanguageManager and starts the data load with code 102 once
 * the host activity exists.
 */
package com.ixdevex.uplive.main.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.AppConfig;
import unnamed.DiscoverByLanguageDelegate;
import unnamed.DiscoverByLanguageManager;
import android.support.annotation.Nullable;

public class DiscoverByLanguageFragment extends BaseUpFragment {

    public static DiscoverByLanguageFragment newInstance() {
        return new DiscoverByLanguageFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.manager = new DiscoverByLanguageManager(this, inflater, container);
        return this.manager.getContentView().getView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onCreateView, so the manager and its content view are set
        // by the time loadData is called.
        super.onActivityCreated(savedInstanceState);
        ((DiscoverByLanguageDelegate)manager.getContentView()).loadData(102);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only forwards to super; hiding or showing this fragment triggers no reload.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // Clears the shared AppConfig.discoverLanguage when this screen goes away, so it does not
        // carry over.
        AppConfig.discoverLanguage = null;
        super.onDestroy();
    }
}
