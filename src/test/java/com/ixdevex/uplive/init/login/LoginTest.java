/*
 * Robolectric tests that drive the login screen against the server prepared by Screens.server(),
 * typing into fields and clicking buttons as a user would. Each test reads the result from the
 * toast the screen shows, the activity it starts next, or the login state in AppConfig. The cases
 * cover a wrong then a right password, the order in which empty or unknown input is refused, a
 * cancelled result that must close the loading dialog, and the third-party sign-in chooser.
 */
package com.ixdevex.uplive.init.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.login.ui.LoginActivity;
import com.ixdevex.uplive.init.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity login;

    /**
     * Runs before every test, so each test starts with a newly created login screen; the server is
     * prepared before the activity is built.
     */
    @Before
    public void openLogin() throws Exception {
        Screens.server();
        login = Robolectric.setupActivity(LoginActivity.class);
    }

    @Test
    public void logsInWithTheRightPasswordOnly() throws Exception {
        // The account is created directly through Screens.signUp, so the test has a known password
        // without going through the sign-up screens.
        Screens.signUp("5550001", "secret1");
        Screens.type(login, R.id.login_account, "5550001");
        Screens.type(login, R.id.login_password, "secret9");
        login.findViewById(R.id.login_button).performClick();
        // A wrong password must leave AppConfig logged out; only the retry with the right password
        // leads to SplashActivity.
        Screens.waitForToast("Wrong password");
        assertFalse(AppConfig.isLoggedIn());

        // Only the password is retyped; the account typed above stays for the second attempt.
        Screens.type(login, R.id.login_password, "secret1");
        login.findViewById(R.id.login_button).performClick();
        Intent next = Screens.waitForNext(login);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppConfig.isLoggedIn());
    }

    @Test
    public void unknownAccountAndEmptyFieldsAreRefused() throws Exception {
        // Each click stops at the first failing check: both fields empty gives the account
        // message, only the account filled gives the password message, and both filled reaches the
        // server's unknown-account answer.
        login.findViewById(R.id.login_button).performClick();
        Screens.waitForToast("Please enter your mobile number or e-mail");
        Screens.type(login, R.id.login_account, "nobody@example.com");
        login.findViewById(R.id.login_button).performClick();
        Screens.waitForToast("Please enter a password");
        Screens.type(login, R.id.login_password, "secret1");
        login.findViewById(R.id.login_button).performClick();
        Screens.waitForToast("No account goes by that name");
    }

    @Test
    public void aResultWithoutExtrasStopsTheScreenWaiting() throws Exception {
        Screens.type(login, R.id.login_account, "5550002");
        Screens.type(login, R.id.login_password, "secret1");
        login.findViewById(R.id.login_button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The dialog must be showing before the result arrives, or the closing assertion would
        // prove nothing.
        assertTrue(loading.isShowing());
        // A cancelled result with request code 1 and an Intent without extras must still dismiss
        // the loading dialog.
        shadowOf(login).callOnActivityResult(1, Activity.RESULT_CANCELED, new Intent());
        assertFalse(loading.isShowing());
    }

    @Test
    public void thirdPartyEntranceOffersTheServicesThatAreNotHere() throws Exception {
        login.findViewById(R.id.login_adv_entrance).performClick();
        // The chooser may appear after the click returns, so the test polls for a dialog before
        // casting it.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, chooser.getListView().getCount());
        // Position 0 of the four entries is the one answered with the Facebook-not-available
        // toast.
        chooser.getListView().performItemClick(null, 0, 0);
        Screens.waitForToast("Facebook sign-in is not available on this phone");
    }
}
