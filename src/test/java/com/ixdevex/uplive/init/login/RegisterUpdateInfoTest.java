/*
 * Robolectric tests for the profile screen shown after sign-up. Before each test a new account is
 * registered on the server, its uid and token are saved in AppConfig, and only then is the screen
 * created, so the screen starts as a logged-in member. One test checks that the nickname and then
 * the gender are required before saving leads to SplashActivity; the other checks that back goes
 * straight to SplashActivity.
 */
package com.ixdevex.uplive.init.login;

import android.app.Activity;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.proto.UserLogin;
import com.ixdevex.uplive.proto.UserRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterUpdateInfoTest {

    private Activity info;

    @Before
    public void signUp() throws Exception {
        Screens.server();
        // Appending System.nanoTime to the address gives each run its own account name.
        UserRegister.Response user = Screens.signUp("cat" + System.nanoTime() + "@example.com", "secret1");
        // The false flag marks a member login; the guest tests pass true.
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        info = Robolectric.setupActivity(RegisterUpdateInfoActivity.class);
    }

    @Test
    public void savesNicknameAndGenderToTheServer() throws Exception {
        // Submit checks the nickname first and the gender second, and reaches the server only when
        // both are set.
        info.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Please enter a nickname");
        Screens.type(info, R.id.nickname_input, "Cat");
        info.findViewById(R.id.submit_button).performClick();
        Screens.waitForToast("Please choose your gender");
        info.findViewById(R.id.gender_female).performClick();
        info.findViewById(R.id.submit_button).performClick();
        assertEquals(SplashActivity.class.getName(), Screens.waitForNext(info).getComponent().getClassName());
    }

    @Test
    public void backSkipsToTheHomeScreen() {
        // Back starts SplashActivity, which the shadow reports as the next started activity
        // without any waiting.
        info.onBackPressed();
        assertEquals(SplashActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
