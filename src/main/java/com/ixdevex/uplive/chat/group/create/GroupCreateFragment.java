/*
 * Builds the group-creation view by creating a GroupCreateManager from the inflater and container,
 * then returning the view held by that manager's content view.
 */
package com.ixdevex.uplive.chat.group.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;

import android.support.annotation.Nullable;
import unnamed.GroupCreateManager;

public class GroupCreateFragment extends BaseUpFragment {
    public static GroupCreateFragment newInstance() {
        return new GroupCreateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in the inherited manager field rather than a local, so other fragment code can
        // reach the same manager later.
        manager = new GroupCreateManager(this, inflater, container);
        return manager.getContentView().getView();
    }

}
