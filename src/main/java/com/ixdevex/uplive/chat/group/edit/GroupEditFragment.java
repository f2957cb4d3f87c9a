/*
 * Shows the group-edit screen through a GroupEditManager and listens on the shared event bus for
 * info updates, which go to that manager, and close requests, which finish the host activity.
 * Events arrive only between registration in onCreate and unregistration in onDestroy.
 */
package com.ixdevex.uplive.chat.group.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.chat.model.GroupEditCloseEvent;
import com.ixdevex.uplive.chat.model.GroupInfoUpdateEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import android.support.annotation.Nullable;
import unnamed.GroupEditManager;
import org.greenrobot.eventbus.Subscribe;

public class GroupEditFragment extends BaseUpFragment {

    public static GroupEditFragment newInstance() {
        return new GroupEditFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; without it the bus would keep a reference
        // to this fragment after it is destroyed.
        EventBusHub.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupInfoUpdateEvent event) {
        // The cast relies on onCreateView having already stored a GroupEditManager in manager; a
        // null event is ignored.
        if (event != null) {
            ((GroupEditManager) manager).updateGroupInfo(event);
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread, where finishing the activity is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupEditCloseEvent event) {
        getActivity().finish();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new GroupEditManager(this, inflater, container);
        return manager.getContentView().getView();
    }

}
