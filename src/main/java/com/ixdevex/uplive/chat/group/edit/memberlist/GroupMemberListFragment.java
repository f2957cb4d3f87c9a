/*
 * Builds the member-list view by creating a GroupMemberListManager from this fragment, the
 * inflater and the container, then returning the view held by that manager's content view.
 */
package com.ixdevex.uplive.chat.group.edit.memberlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.GroupMemberListManager;

public class GroupMemberListFragment extends BaseUpFragment {

    public static GroupMemberListFragment newInstance() {
        return new GroupMemberListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned to the inherited manager field, so the manager stays reachable from the
        // fragment after this method returns.
        manager = new GroupMemberListManager(this, inflater, container);
        return manager.getContentView().getView();
    }
}
