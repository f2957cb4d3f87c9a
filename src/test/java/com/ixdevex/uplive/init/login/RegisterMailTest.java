/*
 * Robolectric tests for signing up with an e-mail address, for leaving that form, and for
 * recovering a password by e-mail, all against the server prepared in pointAtServer. The sign-up
 * test passes the Intent started by one screen into the next one built, so each screen receives
 * the extras its predecessor set. Codes are read back with Screens.lastCode, which returns the
 * code most recently issued for the address. Success is checked through the next started activity,
 * toasts and AppConfig.isLoggedIn.
 */
package com.ixdevex.uplive.init.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.login.ui.RegisterEmailBackPasswordActivity;
import com.ixdevex.uplive.init.login.ui.RegisterEmailValidateActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMailActivity;
import com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity;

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

@RunWith(RobolectricTestRunner.class)
public class RegisterMailTest {

    @Before
    public void pointAtServer() throws Exception {
        Screens.server();
    }

    @Test
    public void signsUpWithTheCodeMailedToTheAddress() throws Exception {
        // Address, password and matching confirmation are all filled so the form passes its checks
        // and moves on to code validation.
        Activity mail = Robolectric.setupActivity(RegisterMailActivity.class);
        Screens.type(mail, R.id.account_input, "ann@example.com");
        Screens.type(mail, R.id.password_input, "secret1");
        Screens.type(mail, R.id.confirm_input, "secret1");
        mail.findViewById(R.id.submit_button).performClick();
        Intent next = Screens.waitForNext(mail);
        assertEquals(RegisterEmailValidateActivity.class.getName(), next.getComponent().getClassName());

        // Building the validation screen from the captured Intent carries over the address the
        // mail screen chose.
        Activity validate = Robolectric.buildActivity(RegisterEmailValidateActivity.class, next).setup().get();
        // The code typed is the one the server last issued for this address, so validation
        // succeeds and the user ends up logged in.
        Screens.type(validate, R.id.code_input, Screens.lastCode("ann@example.com"));
        validate.findViewById(R.id.submit_button).performClick();
        assertEquals(RegisterUpdateInfoActivity.class.getName(), Screens.waitForNext(validate).getComponent().getClassName());
        assertTrue(AppConfig.isLoggedIn());
    }

    @Test
    public void backAsksBeforeDroppingWhatWasTyped() throws Exception {
        // With nothing typed, back finishes the screen at once without asking.
        Activity empty = Robolectric.setupActivity(RegisterMailActivity.class);
        empty.onBackPressed();
        assertTrue(empty.isFinishing());

        Activity mail = Robolectric.setupActivity(RegisterMailActivity.class);
        // Even a partial address counts as typed input, so back must keep the screen open and show
        // a confirmation dialog instead.
        Screens.type(mail, R.id.account_input, "ann@");
        mail.onBackPressed();
        assertFalse(mail.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with the positive button finishes the screen; it may finish after the click
        // returns, hence the polling.
        Screens.waitFor(mail::isFinishing);
    }

    @Test
    public void recoversAPasswordOnlyForAKnownAddress() throws Exception {
        Activity back = Robolectric.setupActivity(RegisterEmailBackPasswordActivity.class);
        // Requesting a code for an address with no account is refused before any code is issued.
        Screens.type(back, R.id.account_input, "nobody@example.com");
        back.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("No account goes by that name");

        // After the same screen is used with a registered address, the code is sent, and the code,
        // new password and matching confirmation together change the password.
        Screens.signUp("bob@example.com", "secret1");
        Screens.type(back, R.id.account_input, "bob@example.com");
        back.findViewById(R.id.send_code_button).performClick();
        Screens.waitForToast("Code sent");
        Screens.type(back, R.id.code_input, Screens.lastCode("bob@example.com"));
        Screens.type(back, R.id.password_input, "better1");
        Screens.type(back, R.id.confirm_input, "better1");
        back.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Your password is changed; please log in");
    }
}
