/*
 * Robolectric test for starting the app while logged out. The splash screen must start
 * LoginActivity and finish itself, and the login screen built from that Intent must show the
 * expected banner and terms texts.
 */
package com.ixdevex.uplive.init.splash;

import android.content.Intent;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.init.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void loggedOutStartShowsTheWelcomeScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Nothing is saved in AppConfig here, so the splash screen takes the logged-out path.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Building the login screen from the splash Intent gives it whatever extras the splash
        // screen set.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("Go live and meet the world", ((TextView) login.findViewById(R.id.banner)).getText().toString());
        assertEquals("By continuing you agree to the UpLive Terms of Service",
                ((TextView) login.findViewById(R.id.agreement_text)).getText().toString());
    }
}
