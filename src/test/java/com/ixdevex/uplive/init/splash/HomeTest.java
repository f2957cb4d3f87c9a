/*
 * Robolectric test that follows a signed-in user from the splash screen to the home screen, across
 * its tabs, into settings and through logging out. Saving the login before the splash screen is
 * created makes the splash start MainActivity instead of the login screen. Values stored in
 * AppConfig, UserSession and AuthHelper just before logging out must all come back as empty
 * strings afterwards, and the user must be logged out and sent back to SplashActivity.
 */
package com.ixdevex.uplive.init.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.main.MainActivity;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.settings.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.AuthHelper;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void signedInStartShowsHomeWhoseTabsSwitchAndWhoseSettingsLogOut() throws Exception {
        Screens.server();
        UserRegister.Response user = Screens.signUp("5550900", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        // The splash screen reads the saved login on creation and starts MainActivity, taken here
        // from the shadow's record of started activities.
        Intent next = shadowOf(Robolectric.setupActivity(SplashActivity.class)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Fragments are looked up by their tags; the tab3 fragment starts hidden, and clicking
        // tab_me shows it, hides tab0 and selects the tab.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab3").isHidden());
        home.findViewById(R.id.tab_me).performClick();
        Screens.waitFor(() -> !home.getSupportFragmentManager().findFragmentByTag("tab3").isHidden());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
        assertTrue(home.findViewById(R.id.tab_me).isSelected());

        ListView me = (ListView) home.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        // Position 1 in the list of the tab3 fragment opens SettingsActivity.
        me.performItemClick(null, 1, 1);
        Intent settingsIntent = Screens.waitForNext(home);
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        // These three values are set so the test can check that logging out clears them.
        AppConfig.setUpLiveCode("100004");
        UserSession.setMobile("5550900");
        AuthHelper.storePassphrase("walletpw");
        ((ListView) settings.getSupportFragmentManager().findFragmentById(android.R.id.content).getView()).performItemClick(null, 8, 8);
        // Position 8 of the settings list opens a confirmation dialog; its positive button logs
        // out.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), Screens.waitForNext(settings).getComponent().getClassName());
        assertFalse(AppConfig.isLoggedIn());
        // The concatenation equals "" only if each of the three getters returns an empty string; a
        // null from any of them would add the text "null".
        assertEquals("", AppConfig.getUpLiveCode() + UserSession.getMobile() + AuthHelper.getStoredPassphrase());
    }
}
