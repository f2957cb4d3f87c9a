/*
 * Checks the settings screens: every entry opens its screen, the chosen language is stored and
 * marked, notification and gift switches are kept by the server, About shows the version and
 * terms, and network diagnosis reports success or failure. Each test signs up a new account first.
 * The list helper is shared with other tests, which read settings-style screens through it.
 */
package com.ixdevex.uplive.settings;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.settings.netdiag.NetDiagActivity;
import com.ixdevex.uplive.settings.ui.AboutActivity;
import com.ixdevex.uplive.settings.ui.AuthenticationActivity;
import com.ixdevex.uplive.settings.ui.BindAccountActivity;
import com.ixdevex.uplive.settings.ui.BindMobileActivity;
import com.ixdevex.uplive.settings.ui.GiftSettingsActivity;
import com.ixdevex.uplive.settings.ui.LanguageSwitchActivity;
import com.ixdevex.uplive.settings.ui.NotificationSettingsActivity;
import com.ixdevex.uplive.settings.ui.SettingsActivity;
import com.ixdevex.uplive.webview.ComWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        UserRegister.Response user = Screens.signUp("settings" + System.nanoTime() + "@example.com", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
    }

    /** The list that a settings screen shows. */
    public static ListView list(AppCompatActivity activity) {
        // Reads the view of the fragment placed in the content container and casts it to ListView,
        // so it suits only screens laid out that way.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSettingsEntryOpensItsScreen() throws Exception {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        Class<?>[] screens = {LanguageSwitchActivity.class, NotificationSettingsActivity.class, GiftSettingsActivity.class,
                BindMobileActivity.class, BindAccountActivity.class, AuthenticationActivity.class, NetDiagActivity.class, AboutActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Row i must open screens[i], so the array order mirrors the list; with a null view,
            // position and id are both i.
            list(settings).performItemClick(null, i, i);
            assertEquals(screens[i].getName(), Screens.waitForNext(settings).getComponent().getClassName());
        }
    }

    @Test
    public void chosenLanguageIsSavedAndCheckedNextTime() {
        AppConfig.saveLanguage("fr-FR");
        LanguageSwitchActivity languages = Robolectric.setupActivity(LanguageSwitchActivity.class);
        // With fr-FR saved first, row 4 shows the check icon on opening.
        assertEquals(View.VISIBLE, list(languages).getChildAt(4).findViewById(R.id.settings_itemLan_checkIcon).getVisibility());
        // Row 2 stores ja-JP in AppConfig.language and under the language preference key, then
        // closes the screen.
        list(languages).performItemClick(null, 2, 2);
        assertEquals("ja-JP", AppConfig.language);
        assertEquals("ja-JP", AppConfig.getSharedPreferences().getString("language", ""));
        assertTrue(languages.isFinishing());

        list(Robolectric.setupActivity(LanguageSwitchActivity.class)).performItemClick(null, 1, 1);
        // Row 1 sets en-US and also the country EG.
        assertEquals("en-US EG", AppConfig.language + " " + AppConfig.getCountry());
    }

    @Test
    public void notificationAndGiftSettingsTurnOverOnTheServer() throws Exception {
        NotificationSettingsActivity notices = Robolectric.setupActivity(NotificationSettingsActivity.class);
        // Rows come from the server, so both are awaited before reading.
        Screens.waitFor(() -> list(notices).getCount() == 2);
        assertEquals("New chat messages: On", list(notices).getItemAtPosition(1));
        list(notices).performItemClick(null, 1, 1);
        Screens.waitFor(() -> "New chat messages: Off".equals(list(notices).getItemAtPosition(1)));

        // A new screen reloads the values: row 0 still On and row 1 now Off show the change was
        // kept by the server, not only in the list.
        NotificationSettingsActivity again = Robolectric.setupActivity(NotificationSettingsActivity.class);
        Screens.waitFor(() -> list(again).getCount() == 2);
        assertEquals("When hosts I follow go live: On, New chat messages: Off",
                list(again).getItemAtPosition(0) + ", " + list(again).getItemAtPosition(1));

        GiftSettingsActivity gifts = Robolectric.setupActivity(GiftSettingsActivity.class);
        Screens.waitFor(() -> list(gifts).getCount() == 1);
        list(gifts).performItemClick(null, 0, 0);
        // The single gift switch turns to On after one tap.
        Screens.waitFor(() -> "Send gifts anonymously: On".equals(list(gifts).getItemAtPosition(0)));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheTerms() throws Exception {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertEquals("UpLive version 1.0", text(about, R.id.text_action_message));
        about.findViewById(R.id.text_action_button).performClick();
        Intent terms = Screens.waitForNext(about);
        assertEquals(ComWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Terms open in the web view at the API host's web/service page.
        assertEquals(AppConfig.devApiUrl + "web/service", terms.getStringExtra(ComWebViewActivity.KEY_URL));
    }

    @Test
    public void networkDiagnosisReachesTheApiHostOrSaysWhyNot() throws Exception {
        NetDiagActivity reached = Robolectric.setupActivity(NetDiagActivity.class);
        Screens.waitFor(() -> text(reached, R.id.text_action_message).contains("Connection: made in"));
        assertTrue(text(reached, R.id.text_action_message).startsWith("API server: " + AppConfig.devApiUrl + "\nAddress: 127.0.0.1 ("));

        // With the API URL on port 1 of localhost, the report must show a failed connection.
        AppConfig.setDevApiUrl("http://localhost:1/");
        NetDiagActivity refused = Robolectric.setupActivity(NetDiagActivity.class);
        Screens.waitFor(() -> text(refused, R.id.text_action_message).contains("Connection: failed"));
    }
}
