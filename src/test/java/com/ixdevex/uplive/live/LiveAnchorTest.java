/*
 * Robolectric tests for the host side of a live room and for the room features that use diamonds.
 * Every test starts as a guest via a raw GuestLogin request; the first test then replaces that
 * login with a newly registered member, since only members may go live. Room tests open a room
 * through LiveWatchTest.room with a room id and read its views through the helpers text and popup.
 * The cases cover going live, the beauty switch and ending the live, the refusal of guests, the
 * guardian notice with user labels, and red packets split into equal shares that each user may
 * grab only once.
 */
package com.ixdevex.uplive.live;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.ui.LiveStartActivity;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveAnchorTest {

    @Before
    public void signInAsGuest() throws Exception {
        Screens.server();
        // The guest login is saved with the true flag, which the member login in the first test
        // replaces with false.
        GuestLogin.Response guest = GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.getDefaultInstance().toByteArray()));
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
    }

    private static String text(Activity activity, int id) {
        // Returns the text currently shown by the TextView with the given id; a different view
        // type would fail the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // Returns the popup window the application shadow saw shown last; it can be null before
        // any popup exists, which is why callers test for null first.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void memberGoesLiveTurnsBeautyOffAndEndsTheLive() throws Exception {
        // The number is 555 followed by the last seven digits of nanoTime; a nanoTime ending in
        // 1234567 gives 5551234567, and a remainder with fewer digits gives a shorter number.
        UserRegister.Response member = Screens.signUp("555" + (System.nanoTime() % 10000000), "secret1");
        AppConfig.saveLogin(member.getUid(), member.getToken(), false);
        LiveStartActivity start = Robolectric.buildActivity(LiveStartActivity.class).setup().get();
        // The start button is enabled only once the account's record has loaded; a new member's
        // record shows zero for every count.
        Screens.waitFor(() -> start.findViewById(R.id.live_start_button).isEnabled());
        assertEquals("Lives: 0 · diamonds received: 0 · viewers: 0 · likes: 0", text(start, R.id.live_start_record));
        Screens.type(start, R.id.live_start_title, "Evening songs");
        start.findViewById(R.id.live_start_button).performClick();
        Intent next = Screens.waitForNext(start);
        // The next Intent must carry anchor set to true, and the start screen must be finishing.
        assertTrue(next.getBooleanExtra("anchor", false) && start.isFinishing());

        LiveWatchActivity room = Robolectric.buildActivity(LiveWatchActivity.class, next).setup().get();
        Screens.waitFor(() -> text(room, R.id.live_room_title).equals("Evening songs"));
        // The stream address ends in a number that differs between runs, so the text is matched
        // with a pattern; beauty starts switched on.
        Screens.waitFor(() -> text(room, R.id.live_room_stream).matches("Streaming to rtmp://localhost/live/\\d+ · beauty on"));
        // As host, the gift button is not shown in the room.
        assertFalse(room.findViewById(R.id.room_gifts).isShown());
        room.findViewById(R.id.room_beauty).performClick();
        View beauty = popup().getContentView();
        assertTrue(popup().isShowing());
        RecyclerView sliders = beauty.findViewById(R.id.beauty_list);
        assertEquals(6, sliders.getAdapter().getItemCount());
        // The close button hides the six sliders and switches beauty off on the stream.
        beauty.findViewById(R.id.beauty_close_button).performClick();
        assertEquals(View.INVISIBLE, sliders.getVisibility());
        assertTrue(text(room, R.id.live_room_stream).endsWith("beauty off"));
        popup().dismiss();
        // Reopening the popup keeps the sliders hidden, so the off state holds across popups; the
        // open button switches beauty on again.
        room.findViewById(R.id.room_beauty).performClick();
        assertEquals(View.INVISIBLE, popup().getContentView().findViewById(R.id.beauty_list).getVisibility());
        popup().getContentView().findViewById(R.id.beauty_open_button).performClick();
        assertTrue(text(room, R.id.live_room_stream).endsWith("beauty on"));

        // Ending the live shows the ended toast and finishes the room.
        room.findViewById(R.id.room_end_live).performClick();
        Screens.waitForToast("Your live has ended");
        assertTrue(room.isFinishing());
    }

    @Test
    public void guestMayNotGoLive() throws Exception {
        LiveStartActivity start = Robolectric.buildActivity(LiveStartActivity.class).setup().get();
        // A guest's record text is replaced by the refusal, and the start button stays disabled.
        Screens.waitFor(() -> text(start, R.id.live_start_record).equals("Guests cannot go live; sign up to go live"));
        assertFalse(start.findViewById(R.id.live_start_button).isEnabled());
    }

    @Test
    public void guardianNoticePopsUpAndRoomUsersShowTheirLabels() throws Exception {
        // The guardian notice of room 1004 opens on its own; its action button closes it.
        LiveWatchActivity room = LiveWatchTest.room(1004);
        Screens.waitFor(() -> popup() != null && popup().isShowing());
        assertEquals("Max guards this room (1000 diamonds)", ((TextView) popup().getContentView().findViewById(R.id.tv_title)).getText().toString());
        popup().getContentView().findViewById(R.id.btn_action).performClick();
        assertFalse(popup().isShowing());

        room.findViewById(R.id.room_users).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog users = (AlertDialog) ShadowDialog.getLatestDialog();
        boolean found = false;
        // Every row of the users dialog is built through its adapter; found ends up with the label
        // visibility of the last row named after the current user, so the assertion needs that row
        // to show its label.
        for (int i = 0; i < users.getListView().getAdapter().getCount(); i++) {
            View row = users.getListView().getAdapter().getView(i, null, users.getListView());
            if (((TextView) row.findViewById(R.id.room_user_name)).getText().toString().equals("User " + AppConfig.getUid())) {
                found = row.findViewById(R.id.ll_label).getVisibility() == View.VISIBLE;
            }
        }
        assertTrue(found);
    }

    @Test
    public void redPacketIsSentSplitAndGrabbedOncePerUser() throws Exception {
        LiveWatchActivity room = LiveWatchTest.room(1003);
        // A total of 99999999999 is refused by the server; the accepted 100 over 4 shares yields
        // 25 diamonds per grab.
        sendRedPacket(room, "99999999999", "4", "The server refused what was entered");
        sendRedPacket(room, "100", "4", "Red packet sent");
        String name = "Guest" + AppConfig.getUid();
        Screens.waitFor(() -> text(room, R.id.room_red_packet_line).equals("Red packet from " + name + ": 100 of 100 diamonds left. Grab"));

        room.findViewById(R.id.room_red_packet_line).performClick();
        Screens.waitForToast("You got 25 diamonds");
        Screens.waitFor(() -> text(room, R.id.room_red_packet_line).contains(": 75 of 100"));
        // The balance of 425 includes both the 100 diamonds sent and the 25 grabbed back.
        assertEquals(425, AppConfig.getDiamond());
        // A second grab from the same packet by the same user is refused.
        room.findViewById(R.id.room_red_packet_line).performClick();
        Screens.waitForToast("You already have a share of this red packet");

        // A new packet of 40 in 2 shares replaces the line, and this user, having taken no share
        // of it, gets 20.
        sendRedPacket(room, "40", "2", "Red packet sent");
        Screens.waitFor(() -> text(room, R.id.room_red_packet_line).contains(": 40 of 40"));
        room.findViewById(R.id.room_red_packet_line).performClick();
        Screens.waitForToast("You got 20 diamonds");
    }

    private static void sendRedPacket(LiveWatchActivity room, String total, String shares, String answer) throws Exception {
        // Opens the red packet form, fills the total and share count as text, confirms with the
        // positive button, and waits for the expected toast.
        room.findViewById(R.id.room_red_packet).performClick();
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.red_packet_total)).setText(total);
        ((EditText) form.findViewById(R.id.red_packet_shares)).setText(shares);
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitForToast(answer);
    }
}
