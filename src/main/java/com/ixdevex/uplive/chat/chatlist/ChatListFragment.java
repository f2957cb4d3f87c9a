/*
 * Chat list tab: getTitleId supplies its title resource, and onCreateView builds a
 * ChatListManager, keeps it in the inherited manager field and returns that manager's content
 * view.
 */
package com.ixdevex.uplive.chat.chatlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.chat.nc.BaseNotificationCenterFragment;

import unnamed.ChatListManager;
import android.support.annotation.Nullable;

public class ChatListFragment extends BaseNotificationCenterFragment {

    @Override public int getTitleId() {
        return R.string.chat_list_title;
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        manager = new ChatListManager(this, inflater, container);
        return manager.getContentView().getView();
    }

}
