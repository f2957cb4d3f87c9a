/*
 * Runs as a guest account to check account binding. The bind screens say their services are
 * unavailable, and empty sign-in results give a single message. Following a host prompts a guest
 * but not a member. Links opened into the home screen need a session under the age limit. Home
 * screens opened by links are tracked and destroyed after each test.
 */
package com.ixdevex.uplive.settings.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.live.LiveWatchTest;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.main.MainActivity;
import com.ixdevex.uplive.profile.ui.BindWeChatActivity;
import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.settings.SettingsTest;
import com.ixdevex.uplive.webview.ComWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

    @Before
    public void signInAsGuest() throws Exception {
        Screens.server();
        GuestLogin.Response guest = GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.getDefaultInstance().toByteArray()));
        // Guest login passes true to saveLogin, where the member below passes false; the follow
        // test turns on that difference.
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
    }

    @Test
    public void servicesSayTheyAreNotAvailableAndEmptyResultsReachTheScreen() throws Exception {
        BindAccountActivity bind = Robolectric.setupActivity(BindAccountActivity.class);
        // Four services are listed, and the first reports it is unavailable.
        assertEquals(4, SettingsTest.list(bind).getCount());
        SettingsTest.list(bind).performItemClick(null, 0, 0);
        Screens.waitForToast("Facebook sign-in is not available on this phone");

        // An absent intent, one without extras and one with a null token must each give the same
        // toast; resetting first makes the latest toast belong to that call.
        for (Intent empty : new Intent[]{null, new Intent(), new Intent().putExtra("token", (String) null)}) {
            ShadowToast.reset();
            bind.onActivityResult(1, 0, empty);
            assertEquals("No account was bound", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        // Result code -1 equals Activity.RESULT_OK; with a token the result goes on to the service
        // and no toast appears.
        bind.onActivityResult(1, -1, new Intent().putExtra("token", "t"));
        assertNull("a result with data goes to the service", ShadowToast.getTextOfLatestToast());

        BindWeChatActivity weChat = Robolectric.setupActivity(BindWeChatActivity.class);
        SettingsTest.list(weChat).performItemClick(null, 0, 0);
        Screens.waitForToast("WeChat sign-in is not available on this phone");
    }

    @Test
    public void aGuestWhoFollowsIsAskedToBindAndOthersAreNot() throws Exception {
        LiveWatchActivity room = LiveWatchTest.room(1002);
        // Follow is tapped only after the room title has loaded.
        Screens.waitFor(() -> ((TextView) room.findViewById(R.id.live_room_title)).getText().length() > 0);
        room.findViewById(R.id.live_room_follow).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bind an account so that you can restore this one", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(BindAccountActivity.class.getName(), Screens.waitForNext(room).getComponent().getClassName());

        UserRegister.Response user = Screens.signUp("follower@example.com", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        // Clears the guest's dialog so the null check sees only dialogs from the member's room.
        ShadowDialog.reset();
        LiveWatchActivity memberRoom = LiveWatchTest.room(1002);
        Screens.waitFor(() -> ((TextView) memberRoom.findViewById(R.id.live_room_title)).getText().length() > 0);
        memberRoom.findViewById(R.id.live_room_follow).performClick();
        Screens.waitFor(() -> ((TextView) memberRoom.findViewById(R.id.live_room_follow)).getText().toString().equals("Following"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Controllers of every home screen openLink creates during a test, for closeLinks to tear
     * down.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    private MainActivity openLink(String action, Intent intent) {
        // Sets the action on the given intent, runs full setup, and keeps the controller.
        opened.add(Robolectric.buildActivity(MainActivity.class, intent.setAction(action)).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Closes the homes that links opened, so that their lists hear no later test's events. */
    @After
    public void closeLinks() {
        for (ActivityController<MainActivity> home : opened) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void deepLinksNeedASessionOfUnderEightHours() {
        MainActivity fresh = openLink(Intent.ACTION_VIEW, new Intent().setData(Uri.parse("uplive://home")));
        assertFalse("a guest session counts", fresh.isFinishing());

        // A link action with target_url opens that address in the web view and finishes the home
        // screen.
        MainActivity facebook = openLink("com.facebook.uplive.OPEN", new Intent().putExtra("target_url", "http://localhost/web/festival"));
        Intent page = shadowOf(facebook).getNextStartedActivity();
        assertEquals(ComWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/web/festival", page.getStringExtra(ComWebViewActivity.KEY_URL));
        assertTrue(facebook.isFinishing());

        // Backdates session_start by 9 hours (32400000 ms); the home screen then starts splash and
        // finishes instead of staying.
        AppConfig.getSharedPreferences().edit().putLong("session_start", System.currentTimeMillis() - 9 * 60 * 60 * 1000L).apply();
        MainActivity old = openLink(Intent.ACTION_VIEW, new Intent());
        assertEquals(SplashActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        assertTrue(old.isFinishing());

        // Without a login, the link also goes to splash.
        AppConfig.logout();
        MainActivity loggedOut = openLink(Intent.ACTION_VIEW, new Intent());
        assertEquals(SplashActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }
}
