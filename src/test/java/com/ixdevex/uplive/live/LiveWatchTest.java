/*
 * Robolectric tests for watching a live room as a guest, plus a few checks of the room's user
 * model and of the server's session checks. The static helpers room and text are shared with the
 * other live tests: room builds LiveWatchActivity from an Intent carrying a LiveListModel with
 * only its room id set, and text reads a TextView. Room ids pick what the server serves: 1001 and
 * 1002 are running shows, 1004 has a guardian and 999 has ended.
 */
package com.ixdevex.uplive.live;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.live.widget.ShimmerLayout;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.LiveList;
import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.RoomComment;
import com.ixdevex.uplive.proto.RoomCommonUserlist;
import com.ixdevex.uplive.proto.UserFollow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.AppConfig;
import unnamed.ChatroomUsersModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LiveWatchTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        GuestLogin.Response guest = GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.getDefaultInstance().toByteArray()));
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
    }

    /** Opens the room as a list item does, with its live under "roominfo". */
    public static LiveWatchActivity room(long roomId) {
        // Only the room id is set on the model; everything else the room shows is then loaded from
        // the server.
        LiveListModel live = new LiveListModel();
        live.setRoomId(roomId);
        return Robolectric.buildActivity(LiveWatchActivity.class, new Intent().putExtra("roominfo", live)).setup().get();
    }

    public static String text(LiveWatchActivity room, int id) {
        // Reads the text of a TextView in the room; a view of another type would fail the cast.
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void viewerSeesTheShowCommentsAndFollowsTheHost() throws Exception {
        LiveWatchActivity room = room(1001);
        // Host, title and viewer count arrive after the room is created, so the title is polled
        // before the other values are read.
        Screens.waitFor(() -> text(room, R.id.live_room_title).equals("Morning coffee chat"));
        assertEquals("Mia", text(room, R.id.live_room_host));
        assertTrue(text(room, R.id.live_room_viewers).matches("\\d+ watching"));

        Screens.type(room, R.id.live_room_input, "Hello");
        room.findViewById(R.id.live_room_send).performClick();
        ListView comments = room.findViewById(R.id.live_room_comments);
        Screens.waitFor(() -> comments.getAdapter().getCount() > 0);
        // The newest comment is the last adapter item, prefixed with the guest's name, and sending
        // clears the input.
        assertEquals("Guest" + AppConfig.getUid() + ": Hello", comments.getAdapter().getItem(comments.getAdapter().getCount() - 1));
        assertEquals("", text(room, R.id.live_room_input));

        // Following and unfollowing each switch the label only after the server answers, hence the
        // polling.
        room.findViewById(R.id.live_room_follow).performClick();
        Screens.waitFor(() -> text(room, R.id.live_room_follow).equals("Following"));
        room.findViewById(R.id.live_room_follow).performClick();
        Screens.waitFor(() -> text(room, R.id.live_room_follow).equals("Follow"));
    }

    @Test
    public void anEndedRoomSaysSoAndCloses() throws Exception {
        LiveWatchActivity room = room(999);
        // An ended room shows the ended toast and finishes.
        Screens.waitForToast("This live show has ended");
        assertTrue(room.isFinishing());
    }

    @Test
    public void guardianLineShimmersOnlyWhereTheRoomHasAGuardian() throws Exception {
        LiveWatchActivity emma = room(1004);
        ShimmerLayout guardian = emma.findViewById(R.id.live_room_guardian);
        // Room 1004 shows its guardian line; room 1002 has none and the line is GONE, checked only
        // after its title has loaded.
        Screens.waitFor(guardian::isShown);
        assertEquals("Guardian: Max", text(emma, R.id.live_room_guardian_text));

        LiveWatchActivity yuki = room(1002);
        Screens.waitFor(() -> text(yuki, R.id.live_room_title).equals("Piano practice"));
        assertEquals(View.GONE, yuki.findViewById(R.id.live_room_guardian).getVisibility());
    }

    @Test
    public void roomUsersKeepAUserTypeTheAppDoesNotKnow() {
        ChatroomUsersModel users = new ChatroomUsersModel();
        // A user type of 9 is kept as its raw value, so getUTypeValue returns 9 even when the
        // app's enum has no such type.
        users.setChatroomUsers(Collections.singletonList(RoomCommonUserlist.ChatroomUserInfo.newBuilder().setUId(7).setUType(9).build()));
        assertEquals(9, users.getUserInfos().get(0).getUTypeValue());
    }

    @Test
    public void serverAsksASessionForTheFollowListFollowsAndComments() throws Exception {
        // Screens.post sends these requests bare, and the server answers each with
        // SC_SESSION_INVALID.
        assertEquals(Code.SC_SESSION_INVALID, LiveList.Response.parseFrom(Screens.post("LiveList",
                LiveList.Request.newBuilder().setType(1).build().toByteArray())).getCode());
        assertEquals(Code.SC_SESSION_INVALID, RoomComment.Response.parseFrom(Screens.post("RoomComment",
                RoomComment.Request.newBuilder().setRoomId(1001).setText("hi").build().toByteArray())).getCode());
        assertEquals(Code.SC_SESSION_INVALID, UserFollow.Response.parseFrom(Screens.post("UserFollow",
                UserFollow.Request.newBuilder().setUid(1).setFollow(true).build().toByteArray())).getCode());
    }
}
