/*
 * Shows the network diagnosis view; building and holding that view is left to a NetDiagManager.
 */
package com.ixdevex.uplive.settings.netdiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.NetDiagManager;
import android.support.annotation.Nullable;

public class NetDiagFragment extends BaseUpFragment {

    public static NetDiagFragment newInstance() {
        return new NetDiagFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // manager is a field of the base fragment; a fresh one is made each time the view is
        // created, replacing any earlier instance, and the root of its content view becomes this
        // fragment's view.
        manager = new NetDiagManager(this, inflater, container);
        return manager.getContentView().getView();
    }

    @Override
    public void onDestroy() {
        // The base class releases the manager.
        super.onDestroy();
    }
}
