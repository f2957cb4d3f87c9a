/*
 * Walks a signed-up user through the identity form. A missing name is caught first, a number the
 * server refuses shows a toast, and an accepted number opens the result screen for a result. Done
 * there returns RESULT_OK, and handing that back to the form closes it.
 */
package com.ixdevex.uplive.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.settings.ui.AuthenticationActivity;
import com.ixdevex.uplive.settings.ui.AuthenticationResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    @Test
    public void sentIdentityIsUnderReviewAndDoneClosesTheForm() throws Exception {
        Screens.server();
        UserRegister.Response user = Screens.signUp("identity@example.com", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        AuthenticationActivity form = Robolectric.setupActivity(AuthenticationActivity.class);
        form.findViewById(R.id.identity_submit).performClick();
        // With both fields empty, the name is asked for first.
        Screens.waitForToast("Please enter your real name");
        Screens.type(form, R.id.identity_name, "Ann Lee");
        Screens.type(form, R.id.identity_number, "12-34");
        form.findViewById(R.id.identity_submit).performClick();
        Screens.waitForToast("The server refused what was entered");

        Screens.type(form, R.id.identity_number, "A1234567");
        form.findViewById(R.id.identity_submit).performClick();
        // Submission answers asynchronously, so the test peeks until the for-result start exists
        // before taking it.
        Screens.waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(form).getNextStartedActivityForResult().intent;
        AuthenticationResultActivity result = Robolectric.buildActivity(AuthenticationResultActivity.class, next).setup().get();
        assertEquals("Sent: your identity check is under review", ((TextView) result.findViewById(R.id.text_action_message)).getText().toString());
        result.findViewById(R.id.text_action_button).performClick();
        Screens.waitFor(result::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(result).getResultCode());

        assertFalse(form.isFinishing());
        // The form stays open until it receives the result screen's code; RESULT_OK then finishes
        // it.
        shadowOf(form).receiveResult(next, shadowOf(result).getResultCode(), null);
        assertTrue(form.isFinishing());
    }
}
