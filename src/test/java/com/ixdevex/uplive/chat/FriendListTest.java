/*
 * Robolectric tests of the friend list sheet. Each test first makes one signed-in account and,
 * through the server, a friend or other accounts, then opens FriendListActivity. Because the list
 * loads in the background, the tests poll with Screens.waitFor before tapping. Together they check
 * the sheet's window shape, the reload on a user-info event, that the sheet finishes once a
 * friend's chat starts (also after a recreate), and the toast shown for each kind of
 * friend-request input.
 */
package com.ixdevex.uplive.chat;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.chat.ChatActivity;
import com.ixdevex.uplive.chat.friendslists.FriendListActivity;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.chat.model.event.UserInfoUpdateEvent;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.EventBusHub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    @Test
    public void sheetAtTheBottomListsFriendsReloadsOnTheirNewsAndClosesWhenTheirChatOpens() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        // Bob applies and the signed-in Ann accepts, so Bob should appear in Ann's list.
        Chatters.befriend(bob, ann);
        Activity sheet = Robolectric.setupActivity(FriendListActivity.class);
        WindowManager.LayoutParams window = sheet.getWindow().getAttributes();
        // The height is 70% of the display height, cut down to an int; for example, an 800 px
        // display gives 560.
        assertEquals((int) (sheet.getWindowManager().getDefaultDisplay().getHeight() * 0.7), window.height);
        assertEquals(Gravity.BOTTOM, window.gravity);
        View list = sheet.getWindow().getDecorView();
        // The list fills in the background, so the test polls until Bob's row shows.
        Screens.waitFor(() -> Chatters.rows(list).contains(Chatters.name(bob)));
        assertTrue(AppConfig.isFriend(bob.getUid()));
        // The nickname is changed on the server first, so that the reload triggered by the event
        // below fetches "Robert".
        Chatters.post(bob, "ProfileSet", ProfileSet.Request.newBuilder().setNickname("Robert").build());
        EventBusHub.post(new UserInfoUpdateEvent(new UserInfo(bob.getUid(), "Robert")));
        Screens.waitFor(() -> Chatters.rows(list).contains("Robert"));

        // After the rename, Bob's row title is "Robert" and no longer "User <uid>".
        Chatters.tap(list, "Robert");
        // Screens.waitForNext returns the Intent the sheet tried to start, which is then checked
        // for ChatActivity.
        Intent chat = Screens.waitForNext(sheet);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void sheetMadeAgainByTheSystemStillClosesWhenAFriendsChatOpens() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        Chatters.befriend(bob, ann);
        // recreate() destroys the activity and rebuilds it as the system would, so the tap below
        // runs on a fresh instance.
        Activity sheet = Robolectric.buildActivity(FriendListActivity.class).setup().recreate().get();
        View list = sheet.getWindow().getDecorView();
        Screens.waitFor(() -> Chatters.rows(list).contains(Chatters.name(bob)));
        Chatters.tap(list, Chatters.name(bob));
        Screens.waitForNext(sheet);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void sendsFriendRequestsByIdOrNicknameAndSaysWhyNot() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        UserRegister.Response cat = Chatters.signUp();
        Chatters.befriend(cat, ann);
        // Adding the uid keeps the nickname unique among accounts made on the same server.
        String nickname = "Bob" + bob.getUid();
        Chatters.post(bob, "ProfileSet", ProfileSet.Request.newBuilder().setNickname(nickname).build());
        Activity sheet = Robolectric.setupActivity(FriendListActivity.class);
        // Each pair is an input and the toast it must produce: an empty field, an unknown name,
        // Ann's own uid, Cat's uid (already a friend), and Bob's nickname.
        String[][] tries = {{"", "Please enter an UpLive ID or nickname"}, {"no one", "No account goes by that name"},
            {String.valueOf(ann.getUid()), "The server refused what was entered"}, {String.valueOf(cat.getUid()), "You are already friends"},
            {nickname, "Friend request sent"}};
        for (String[] attempt : tries) {
            Screens.type(sheet, R.id.page_input, attempt[0]);
            sheet.findViewById(R.id.page_action).performClick();
            Screens.waitForToast(attempt[1]);
        }
    }
}
