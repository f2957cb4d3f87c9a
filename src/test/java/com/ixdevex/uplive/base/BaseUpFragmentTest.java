package com.ixdevex.uplive.base;

import android.os.Looper;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.init.login.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseUpFragmentTest {

    @Test
    public void fragmentDrivesItsManagerThroughItsLife() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        // initViews on view creation: the welcome view has filled its agreement text.
        assertTrue(((TextView) activity.findViewById(R.id.agreement_text)).length() > 0);
        // resume: the view's banner is built and turns to its next line after a while.
        TextView banner = activity.findViewById(R.id.banner);
        assertEquals("Go live and meet the world", banner.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Watch live shows from every country", banner.getText().toString());
        // destroy: the manager's pending work is dropped, so the banner stops turning.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Watch live shows from every country", banner.getText().toString());
        // Nor does a call's answer that comes later (a chat list's after a log out, say).
        assertFalse(((BaseUpFragment) activity.getSupportFragmentManager().getFragments().get(0)).manager.sendEmptyMessage(10000));
    }
}
