/*
 * Fragment for the live room that hands building its view to a LiveWatchManager and returns that
 * manager's content view.
 */
package com.ixdevex.uplive.live.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import unnamed.LiveWatchManager;

/**
 * The live room's fragment (see LiveWatchManager).
 */
public class LiveWatchFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new manager is made each time the view is created and is stored in the inherited
        // manager field.
        manager = new LiveWatchManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
