/*
 * Drives ChatActivity against the stub server. It covers a one-to-one chat that sends and
 * receives, the back key's two steps, and a group chat whose group the user is not in. open starts
 * the screen with either a user or a group extra. Each test signs a fresh user in through Chatters
 * before opening it.
 */
package com.ixdevex.uplive.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.chat.ChatActivity;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.proto.ChatSend;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    static ChatActivity open(UserInfo user, GroupInfo group) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        // Only one extra is set: a non-null user goes under KEY_USER_INFO, otherwise the group
        // goes under KEY_GROUP_INFO.
        intent.putExtra(user != null ? "KEY_USER_INFO" : "KEY_GROUP_INFO", user != null ? user : group);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void sendsToAUserAndShowsTheirAnswers() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        ChatActivity chat = open(new UserInfo(bob.getUid(), "Bob"), null);
        // Waits for the title to read Bob's name as Chatters gives it, not just the name passed
        // in.
        Screens.waitFor(() -> Chatters.name(bob).equals(chat.getTitle().toString()));

        Screens.type(chat, R.id.page_input, "Hi Bob");
        chat.findViewById(R.id.page_action).performClick();
        Screens.waitFor(() -> Chatters.rows(chat.getWindow().getDecorView()).contains("Me: Hi Bob"));
        // Sending empties the input field.
        assertEquals("", ((EditText) chat.findViewById(R.id.page_input)).getText().toString());

        Chatters.post(bob, "ChatSend", ChatSend.Request.newBuilder().setUid(ann.getUid()).setText("Hi Ann").build());
        // Bob's answer is posted straight to the server, and the clock moves three seconds before
        // the test waits for it as the second row, after Ann's own message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Screens.waitFor(() -> Chatters.rows(chat.getWindow().getDecorView()).size() == 2);
        assertEquals(Chatters.name(bob) + ": Hi Ann", Chatters.rows(chat.getWindow().getDecorView()).get(1));
    }

    @Test
    public void backFirstLeavesTheFieldThenRelaunchesTheAppIfNothingElseIsOpen() throws Exception {
        UserRegister.Response bob = Chatters.signUp();
        Chatters.signedIn();
        // With the activity list emptied, no other screen of the app counts as open, so the second
        // back relaunches the app.
        AppConfig.activityList.clear();
        ChatActivity chat = open(new UserInfo(bob.getUid(), "Bob"), null);
        View input = chat.findViewById(R.id.page_input);
        input.requestFocus();
        // The first back only takes focus from the field and leaves the screen open.
        chat.onBackPressed();
        assertFalse(input.hasFocus());
        assertFalse(chat.isFinishing());

        chat.onBackPressed();
        Intent splash = shadowOf(chat).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash starts in a new task while the chat screen finishes.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void aGroupChatTellsWhoIsNotInTheGroup() throws Exception {
        Chatters.signedIn();
        // Group 999999 is built with no members, so the signed-in user is not in it; the screen
        // shows a toast and still titles itself with the group's name.
        ChatActivity chat = open(null, new GroupInfo(999999, "Strangers", new ArrayList<UserInfo>()));
        Screens.waitForToast("You are not in this group");
        assertEquals("Strangers", chat.getTitle().toString());
    }
}
