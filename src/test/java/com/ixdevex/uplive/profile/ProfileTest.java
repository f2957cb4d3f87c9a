/*
 * Checks the profile screen for another user and for oneself. The other user's page shows their
 * details, a fan count that changes with Follow, and a Block toggle. One's own page lists one's
 * own pages, and pressing back after logging out starts the splash screen. Each test signs in a
 * new account first.
 */
package com.ixdevex.uplive.profile;

import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.profile.ui.ContributionActivity;
import com.ixdevex.uplive.profile.ui.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void anotherUsersProfileShowsThemAndFollowsAndBlocks() throws Exception {
        Users.signIn(null);
        long emma = Users.uid("Emma");
        ProfileActivity profile = Users.open(ProfileActivity.class, "uid", emma);
        String shown = Users.shows(profile);
        assertTrue(shown, shown.startsWith("Emma\nUpLive code: " + emma + "\nDrawing every evening\nFollows 1 · Fans "));
        // The fan count depends on other tests sharing the server, so it is read from the screen
        // and later checks are made relative to it.
        int fans = Integer.parseInt(shown.replaceAll("(?s).*Fans (\\d+).*", "$1"));

        Users.tap(profile, "Follow");
        // Following raises the count by one and swaps the button to Unfollow. After unfollowing
        // and then blocking, the count is back and Unblock is shown.
        assertTrue(Users.shows(profile).contains("Fans " + (fans + 1) + " · Grade 1\nUnfollow\nBlock\n"));
        Users.tap(profile, "Unfollow");
        Users.tap(profile, "Block");
        assertTrue(Users.shows(profile).contains("Fans " + fans + " · Grade 1\nFollow\nUnblock\n"));

        Users.tap(profile, "Contribution rank");
        assertEquals(ContributionActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        profile.onBackPressed();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void ownProfileLeadsToTheOwnPagesAndLoggedOutBackGoesToTheStart() throws Exception {
        Users.signIn(null);
        ProfileActivity profile = Users.open(ProfileActivity.class);
        assertTrue(Users.shows(profile).contains("Contribution rank\nGuardians\nEdit profile\nFollows\nFans\nBlacklist\nGrade\nVIP grade\n"
                + "Income\nRanks\nRank cloaking\nWatch history\nProfile record\n"));
        // One's own profile has no Follow button.
        assertEquals(null, Users.find(profile, "Follow"));

        // Logging out before pressing back is what sends back to the splash screen instead of just
        // closing.
        AppConfig.logout();
        profile.onBackPressed();
        assertEquals(SplashActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
