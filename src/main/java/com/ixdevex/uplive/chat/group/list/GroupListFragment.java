/*
 * Builds the group list view by creating a GroupListManager from the inflater and container and
 * returning its content view's view.
 */
package com.ixdevex.uplive.chat.group.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.GroupListManager;

public class GroupListFragment extends BaseUpFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Held in the inherited manager field rather than a local variable.
        manager = new GroupListManager(this, inflater, container);
        return manager.getContentView().getView();
    }

}
