/*
 * Builds the rename view by constructing a GroupChangeNameManager with this fragment, the inflater
 * and the container, then returning the view of that manager's content view.
 */
package com.ixdevex.uplive.chat.group.edit.changename;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.GroupChangeNameManager;

public class GroupChangeNameFragment extends BaseUpFragment {

    public static GroupChangeNameFragment newInstance() {
        return new GroupChangeNameFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored in the inherited manager field so the manager stays reachable for as long as the
        // fragment keeps it.
        manager = new GroupChangeNameManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
