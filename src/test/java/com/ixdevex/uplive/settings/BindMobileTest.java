/*
 * Checks binding a mobile number: requesting and entering the code, the one-time diamond reward
 * seen both locally and on the server, and the return to a live room. It also checks that refused
 * input leaves the number unbound, that a country requiring a number blocks room chat until one is
 * bound, and what the reward screen offers. The bind helper and serverDiamonds are reused by other
 * tests, and each test starts from a newly registered account with session state cleared.
 */
package com.ixdevex.uplive.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.LiveWatchTest;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.profile.ui.BindMobileRewardActivity;
import com.ixdevex.uplive.proto.DiamondGet;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.settings.ui.BindMobileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppConfig;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        // nanoTime keeps each test's email distinct.
        UserRegister.Response user = Screens.signUp("bind" + System.nanoTime() + "@example.com", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        // The mobile and the bind switch live in static session state; clearing them keeps one
        // test's bound number or fetched switch out of the next.
        UserSession.setMobile("");
        UserSession.bindMobileSwitch = null;
    }

    /**
     * Types the number, asks for a code, and reads it with Screens.lastCode only after the Code
     * sent toast, so the code exists. Submitting is asynchronous; callers wait on its toast or
     * session state.
     */
    static void bind(Activity form, String mobile) throws Exception {
        Screens.type(form, R.id.account_input, mobile);
        form.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("Code sent");
        Screens.type(form, R.id.code_input, Screens.lastCode(mobile));
        form.findViewById(R.id.submit_button).performClick();
    }

    /** The user's diamonds as the server keeps them. */
    static long serverDiamonds() throws Exception {
        // Sends an empty body with the session token to api/DiamondGet; writing to the output
        // stream after setDoOutput makes HttpURLConnection send a POST. The reply is parsed as a
        // DiamondGet protobuf.
        HttpURLConnection get = (HttpURLConnection) new URL(AppConfig.devApiUrl + "api/DiamondGet").openConnection();
        get.setRequestProperty("Token", AppConfig.getToken());
        get.setDoOutput(true);
        get.getOutputStream().write(new byte[0]);
        return DiamondGet.Response.parseFrom(get.getInputStream()).getDiamond();
    }

    @Test
    public void bindsANumberWithItsCodeEarnsTheRewardOnceAndGoesBackToTheRoom() throws Exception {
        // Read as a baseline so the reward is checked as a difference.
        long diamonds = serverDiamonds();
        // Room extras make the form return to room 1001 of user 7 after binding.
        Intent fromRoom = new Intent().putExtra("roomid", 1001L).putExtra("uid", 7L);
        BindMobileActivity form = Robolectric.buildActivity(BindMobileActivity.class, fromRoom).setup().get();
        bind(form, "5559001");
        Screens.waitForToast("Your mobile number is bound: you got 100 diamonds");
        assertEquals(100L, AppConfig.getDiamond());
        assertEquals(diamonds + 100, serverDiamonds());
        assertEquals("5559001", UserSession.getMobile());
        Intent room = Screens.waitForNext(form);
        assertEquals(LiveWatchActivity.class.getName(), room.getComponent().getClassName());
        LiveListModel live = room.getParcelableExtra("roominfo");
        assertEquals(Long.valueOf(1001), live.getRoomId());
        assertEquals(7L, live.getUid());

        // A second bind on the same account gives no diamonds, and without room extras the form
        // just finishes.
        BindMobileActivity again = Robolectric.setupActivity(BindMobileActivity.class);
        bind(again, "5559002");
        Screens.waitForToast("Your mobile number is bound");
        assertEquals(diamonds + 100, serverDiamonds());
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongCodesAndNonNumbersAreRefused() throws Exception {
        BindMobileActivity form = Robolectric.setupActivity(BindMobileActivity.class);
        Screens.type(form, R.id.account_input, "me@example.com");
        form.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("That is not a mobile number");
        Screens.type(form, R.id.account_input, "5559101");
        form.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("Code sent");
        // Enters whichever of 000000 and 111111 differs from the issued code, so the code is wrong
        // for certain.
        Screens.type(form, R.id.code_input, "000000".equals(Screens.lastCode("5559101")) ? "111111" : "000000");
        form.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Wrong verification code");
        assertEquals("", UserSession.getMobile());
    }

    @Test
    public void aCountryThatAsksForANumberStopsRoomChatUntilOneIsBound() throws Exception {
        // Country EG requires a bound number before chatting.
        AppConfig.setCountry("EG");
        LiveWatchActivity room = LiveWatchTest.room(1002);
        Screens.waitFor(() -> UserSession.bindMobileSwitch != null);
        Screens.type(room, R.id.live_room_input, "Hello");
        room.findViewById(R.id.live_room_send).performClick();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bind your mobile number to chat in live rooms", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(BindMobileActivity.class.getName(), Screens.waitForNext(room).getComponent().getClassName());

        bind(Robolectric.setupActivity(BindMobileActivity.class), "5559201");
        // Binding completes asynchronously; sending again only makes sense once the session holds
        // a number.
        Screens.waitFor(() -> !UserSession.getMobile().isEmpty());
        room.findViewById(R.id.live_room_send).performClick();
        ListView comments = room.findViewById(R.id.live_room_comments);
        // The newest comment must end with ": Hello", showing the send now goes through.
        Screens.waitFor(() -> comments.getAdapter().getCount() > 0
                && comments.getAdapter().getItem(comments.getAdapter().getCount() - 1).toString().endsWith(": Hello"));
    }

    @Test
    public void rewardScreenOffersTheDiamondsUntilANumberIsBound() throws Exception {
        BindMobileRewardActivity reward = Robolectric.setupActivity(BindMobileRewardActivity.class);
        TextView message = reward.findViewById(R.id.text_action_message);
        Screens.waitFor(() -> message.getText().toString().equals("Bind your mobile number and get 100 diamonds"));
        reward.findViewById(R.id.text_action_button).performClick();
        assertEquals(BindMobileActivity.class.getName(), Screens.waitForNext(reward).getComponent().getClassName());

        // A user signed up with a mobile number counts as bound, so the screen names the number
        // instead of offering diamonds.
        UserRegister.Response mobileUser = Screens.signUp("5559301", "secret1");
        AppConfig.saveLogin(mobileUser.getUid(), mobileUser.getToken(), false);
        BindMobileRewardActivity bound = Robolectric.setupActivity(BindMobileRewardActivity.class);
        TextView boundMessage = bound.findViewById(R.id.text_action_message);
        Screens.waitFor(() -> boundMessage.getText().toString().equals("Your mobile number 5559301 is bound"));
    }
}
