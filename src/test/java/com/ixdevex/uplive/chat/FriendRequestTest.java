/*
 * Checks the friend request list. A pending request from Bob shows as a "Tap to accept" row. A
 * second request, announced by FriendApplyEvent, adds Cat's row below it. Tapping Bob's row
 * accepts him: a toast appears, his row goes away, and he shows up first in the FriendList the
 * server returns for Ann.
 */
package com.ixdevex.uplive.chat;

import android.app.Activity;
import android.view.View;

import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.friendrequest.FriendRequestActivity;
import com.ixdevex.uplive.chat.model.event.FriendApplyEvent;
import com.ixdevex.uplive.proto.FriendApply;
import com.ixdevex.uplive.proto.FriendList;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import unnamed.EventBusHub;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FriendRequestTest {

    @Test
    public void acceptsARequestAndRefreshesWhenAnotherArrives() throws Exception {
        UserRegister.Response ann = Chatters.signedIn();
        UserRegister.Response bob = Chatters.signUp();
        UserRegister.Response cat = Chatters.signUp();
        // Bob only applies and is not accepted, so accepting him is left to the screen under test.
        Chatters.post(bob, "FriendApply", FriendApply.Request.newBuilder().setKeyword(String.valueOf(ann.getUid())).build());
        Activity requests = Robolectric.setupActivity(FriendRequestActivity.class);
        View list = requests.getWindow().getDecorView();
        Screens.waitFor(() -> Chatters.rows(list).equals(Arrays.asList(Chatters.name(bob) + ": Tap to accept")));

        // Cat asks before Bob is accepted: the accept reloads this list, also through the friend
        // lists earlier tests left open, and no reload may be older than Cat's request.
        Chatters.post(ann, "ProfileSet", ProfileSet.Request.newBuilder().setUpliveCode("ann" + ann.getUid()).build());
        // The code is set as "ann" + uid but searched as "ANN" + uid, so Cat's row appearing
        // depends on the server matching the code without regard to case.
        Chatters.post(cat, "FriendApply", FriendApply.Request.newBuilder().setKeyword("ANN" + ann.getUid()).build());
        // The event is posted after Cat's request is stored, so the reload it triggers can see
        // that request.
        EventBusHub.post(new FriendApplyEvent());
        Screens.waitFor(() -> Chatters.rows(list).equals(Arrays.asList(Chatters.name(bob) + ": Tap to accept", Chatters.name(cat) + ": Tap to accept")));

        Chatters.tap(list, Chatters.name(bob));
        Screens.waitForToast("You are now friends");
        Screens.waitFor(() -> Chatters.rows(list).equals(Collections.singletonList(Chatters.name(cat) + ": Tap to accept")));
        // The raw reply is parsed as FriendList.Response.
        FriendList.Response friends = FriendList.Response.parseFrom(Chatters.post(ann, "FriendList", FriendList.Request.getDefaultInstance()));
        assertEquals(bob.getUid(), friends.getFriends(0).getUid());
    }
}
