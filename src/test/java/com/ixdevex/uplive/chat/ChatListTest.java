/*
 * Checks the home screen's chats tab against the stub server. A message from a second user shows
 * up as a conversation row, and tapping it starts ChatActivity for that user. The page buttons
 * swap the chats list for the friends page and back. Users are created and signed in through
 * Chatters, and each wait polls the main looper until the views catch up.
 */
package com.ixdevex.uplive.chat;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.chat.ChatActivity;
import com.ixdevex.uplive.chat.friendslists.FriendListFragment;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.main.MainActivity;
import com.ixdevex.uplive.proto.ChatSend;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatListTest {

    @Test
    public void chatsTabListsConversationsThatOpenTheirChatAndShowsTheFriendsPage() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        // Bob's message is sent before the home screen starts, so the list's first load already
        // has it.
        Chatters.post(bob, "ChatSend", ChatSend.Request.newBuilder().setUid(ann.getUid()).setText("Hello").build());
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.tab_chat).performClick();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("tab2");
        // A row reads as the sender's name, a colon, then the last message, and this must be the
        // only row.
        Screens.waitFor(() -> Chatters.rows(tab.getView()).equals(Arrays.asList(Chatters.name(bob) + ": Hello")));

        Chatters.tap(tab.getView(), Chatters.name(bob));
        Intent chat = Screens.waitForNext(home);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets the user as a parcelable under KEY_USER_INFO, whose uid must be
        // Bob's.
        assertEquals(bob.getUid(), (long) chat.<UserInfo>getParcelableExtra("KEY_USER_INFO").getUid());

        // page_button2 opens the friends page as a child fragment and hides the conversations
        // container; page_button then hides that fragment and shows the container again.
        tab.getView().findViewById(R.id.page_button2).performClick();
        Screens.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.page_friends) instanceof FriendListFragment);
        Fragment friends = tab.getChildFragmentManager().findFragmentById(R.id.page_friends);
        assertEquals(View.GONE, tab.getView().findViewById(R.id.page_container).getVisibility());
        assertTrue(Chatters.rows(friends.getView()).contains("Groups"));
        tab.getView().findViewById(R.id.page_button).performClick();
        Screens.waitFor(friends::isHidden);
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.page_container).getVisibility());
    }
}
