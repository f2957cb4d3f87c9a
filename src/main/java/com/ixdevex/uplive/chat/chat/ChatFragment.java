/*
 * Chat screen fragment that carries either a UserInfo or a GroupInfo in its arguments. When its
 * view is created, it picks a UserChatManager or a GroupChatManager to match. That manager builds
 * the view, is registered on EventBusHub and receives resume and destroy calls. ChatActivity asks
 * it, through handlesBackPress, whether a back press was handled.
 */
package com.ixdevex.uplive.chat.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.chat.chat.base.ChatBaseFragment;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.UserInfo;

import unnamed.ChatManager;
import unnamed.ContentView;
import unnamed.EventBusHub;
import unnamed.GroupChatManager;
import android.support.annotation.Nullable;
import unnamed.UserChatManager;

public class ChatFragment extends ChatBaseFragment {

    ChatManager presenter;

    /**
     * Both factories store the info under the same keys ChatActivity reads from its intent, so
     * onCreateView tells the two kinds apart by which key is present.
     */
    public static ChatFragment newInstanceForUser(UserInfo userInfo) {
        Bundle b = new Bundle();
        b.putParcelable("KEY_USER_INFO", userInfo);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(b);
        return chatFragment;
    }

    public static ChatFragment newInstanceForGroup(GroupInfo groupInfo) {
        Bundle b = new Bundle();
        b.putParcelable("KEY_GROUP_INFO", groupInfo);
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(b);
        return chatFragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        if (bundle.containsKey("KEY_USER_INFO")) {
            presenter = new UserChatManager(this, inflater, container);
        } else if (bundle.containsKey("KEY_GROUP_INFO")) {
            presenter = new GroupChatManager(this, inflater, container);
        }

        // The manager, not the fragment, is the event subscriber; onDestroy unregisters it.
        EventBusHub.register(presenter);
        ContentView contentView = presenter.getContentView();
        if (contentView != null) {
            return contentView.getView();
        } else {
            // Falls back to the view_chat_page layout when the manager supplies no content view.
            return inflater.inflate(R.layout.view_chat_page, container, false);
        }
    }

    public boolean handlesBackPress() {
        // Gives false while no presenter exists, so the activity then handles the back press
        // itself.
        return presenter != null && presenter.chatView.handlesBackPress();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        EventBusHub.unregister(presenter);
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onResume();
    }
}
