/*
 * Friend request screen whose view is built by a FriendRequestManager held in the inherited
 * manager field. The fragment subscribes to EventBusHub while it lives. On a FriendApplyEvent or
 * FriendListModel posted there, it asks the manager to refresh on the main thread. BaseUpFragment
 * forwards the rest of the lifecycle to the manager.
 */
package com.ixdevex.uplive.chat.friendrequest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.base.BaseUpFragment;
import com.ixdevex.uplive.chat.model.FriendListModel;
import com.ixdevex.uplive.chat.model.event.FriendApplyEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusHub;
import unnamed.FriendRequestManager;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.Subscribe;

public class FriendRequestFragment extends BaseUpFragment {

    public static FriendRequestFragment newInstance() {
        return new FriendRequestFragment();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new FriendRequestManager(this, inflater, container);
        // The fragment itself is registered, so both onEventAddFriend overloads receive events
        // until onDestroy unregisters it.
        EventBusHub.register(this);
        return manager.getContentView().getView();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddFriend(FriendApplyEvent event) {
        if (manager != null) {
            ((FriendRequestManager) manager).refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddFriend(FriendListModel event) {
        if (manager != null) {
            ((FriendRequestManager) manager).refresh();
        }
    }
}
