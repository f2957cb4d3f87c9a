/*
 * Tests a live room's share panel as a guest. Before each test the stub server starts, a guest
 * login is posted, and its uid and token are saved with the flag set to true. openPanel clicks the
 * share button, waits for the alert dialog, and takes its list before dismissing the dialog, so
 * each call leaves no dialog open. items renders the list's entries as one string. One test shares
 * by text message and checks the linked page and the one-time reward; the other checks how
 * language, country and installed apps change the channel order.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.LiveWatchTest;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.proto.GuestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharePanelTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        // The empty default GuestLogin request is posted as bytes, and the reply bytes are parsed
        // back into the response message.
        GuestLogin.Response guest = GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.getDefaultInstance().toByteArray()));
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
    }

    @Test
    public void roomIsSharedByTextMessageAndRewardedOnce() throws Exception {
        LiveWatchActivity room = LiveWatchTest.room(1001);
        Screens.waitFor(() -> ((android.widget.TextView) room.findViewById(R.id.live_room_host)).getText().toString().equals("Mia"));
        ListView channels = openPanel(room);
        assertEquals("[WeChat, QQ, Text message, E-mail, Facebook, WeChat Moments, QZone]", items(channels));

        // Position 2 is "Text message" in the default order asserted just above.
        channels.performItemClick(null, 2, 2);
        Intent sms = Screens.waitForNext(room);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        String text = sms.getStringExtra("sms_body");
        // The body is expected to name the host and end with a link to the local stub server. The
        // link is cut from "http" onwards and fetched, and its page must show the host's name and
        // the room title.
        assertTrue(text.startsWith("Watch Mia live on UpLive http://localhost:"));
        try (java.io.InputStream page = new java.net.URL(text.substring(text.indexOf("http"))).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("<h1>Mia is live on UpLive</h1><p>Morning coffee chat</p>"));
        }
        // The reward toast is expected for this first share. The next share, to WeChat, gets a
        // not-available toast instead.
        Screens.waitForToast("Thanks for sharing: 10 diamonds for you");

        // A fresh panel is opened because openPanel dismissed the previous dialog.
        openPanel(room).performItemClick(null, 0, 0);
        Screens.waitForToast("Sharing to WeChat is not available on this phone");
    }

    @Test
    public void channelsFollowTheLanguageAndTheAppsOnThePhone() throws Exception {
        // With the language set to Japanese and the country to TW, Facebook and Text message are
        // expected to move to the front.
        AppConfig.saveLanguage("ja-JP");
        AppConfig.setCountry("TW");
        LiveWatchActivity room = LiveWatchTest.room(1001);
        assertEquals("[Facebook, Text message, WeChat, QQ, E-mail, WeChat Moments, QZone]", items(openPanel(room)));

        PackageInfo line = new PackageInfo();
        line.packageName = "jp.naver.line.android";
        // The package is installed, given a Main activity, and that activity gets a MAIN filter
        // with the LAUNCHER category. Together these are expected to add LINE to the list just
        // after E-mail.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(line.packageName, line.packageName + ".Main"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(
                new android.content.ComponentName(line.packageName, line.packageName + ".Main"),
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        assertEquals("[Facebook, Text message, WeChat, QQ, E-mail, LINE, WeChat Moments, QZone]", items(openPanel(room)));
    }

    private static ListView openPanel(LiveWatchActivity room) throws Exception {
        room.findViewById(R.id.live_room_share).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // The dialog is dismissed before the list is returned, yet tests still read and click that
        // list afterwards.
        dialog.dismiss();
        return list;
    }

    private static String items(ListView list) {
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(list.getItemAtPosition(i));
        }
        return names.toString();
    }
}
