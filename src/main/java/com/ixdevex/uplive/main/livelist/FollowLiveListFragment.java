/*
 * Live list fragment that builds a BaseLiveListManager with list type 1 and marks itself as
 * focused when its view is made.
 */
package com.ixdevex.uplive.main.livelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseLiveListManager;

/**
 * The home's follow tab: the lives of the hosts the user follows.
 */
public class FollowLiveListFragment extends BaseLiveListFragment {

    @Override
    public int getListType() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getListType is passed rather than a literal, so a subclass that overrides it also
        // changes the list the manager uses.
        manager = new BaseLiveListManager(this, inflater, container, getListType());
        setFocus(true);
        return manager.getContentView().getView();
    }
}
