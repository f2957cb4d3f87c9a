/*
 * Robolectric tests of the guest language picker. A saved language is listed first, followed by
 * the other entries, 16 in all. Picking an entry and pressing start opens the splash screen in
 * guest mode with the language and country of that entry. With nothing saved, start stays disabled
 * until an entry is picked.
 */
package com.ixdevex.uplive.init.login;

import android.widget.GridView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.init.login.ui.GuestSelectLanguageActivity;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.settings.dc.LanguageItemLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuestSelectLanguageTest {

    @Test
    public void guestPicksALanguageAndEntersInIt() throws Exception {
        Screens.server();
        // The saved ja-JP is expected to lead the grid.
        AppConfig.saveLanguage("ja-JP");
        GuestSelectLanguageActivity activity = Robolectric.setupActivity(GuestSelectLanguageActivity.class);
        GridView grid = activity.findViewById(R.id.language_grid);
        assertEquals(16, grid.getAdapter().getCount());
        assertEquals("ja-JP", grid.getAdapter().getItem(0));

        int middleEast = 2; // after the saved ja-JP and en-US
        LanguageItemLayout row = (LanguageItemLayout) grid.getAdapter().getView(middleEast, null, grid);
        // Choosing en-AR is expected to set the language to en-US and the country to EG, as the
        // asserts below check.
        assertEquals("en-AR", row.getLanguage());
        grid.performItemClick(row, middleEast, middleEast);
        activity.findViewById(R.id.start_button).performClick();

        assertEquals(SplashActivity.class.getName(), Screens.waitForNext(activity).getComponent().getClassName());
        assertTrue(AppConfig.isGuestMode());
        assertEquals("en-US", AppConfig.language);
        assertEquals("EG", AppConfig.getCountry());
    }

    @Test
    public void withNoSavedLanguageStartWaitsForAChoice() throws Exception {
        Screens.server();
        GuestSelectLanguageActivity activity = Robolectric.setupActivity(GuestSelectLanguageActivity.class);
        GridView grid = activity.findViewById(R.id.language_grid);
        // With no saved language, start is disabled until an entry is clicked.
        assertFalse(activity.findViewById(R.id.start_button).isEnabled());
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertTrue(activity.findViewById(R.id.start_button).isEnabled());
    }
}
