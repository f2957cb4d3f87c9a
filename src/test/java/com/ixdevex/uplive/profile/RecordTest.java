/*
 * Checks what the profile records show for a seeded account and for a new one. Grade and VIP grade
 * follow diamonds given and lives watched. The watch history lists lives newest first and opens
 * their hosts, and it gains a room once a new account watches it. The profile record screen sums
 * these counts.
 */
package com.ixdevex.uplive.profile;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.LiveWatchTest;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.profile.ui.GradeActivity;
import com.ixdevex.uplive.profile.ui.ProfileRecordActivity;
import com.ixdevex.uplive.profile.ui.VipGradeActivity;
import com.ixdevex.uplive.profile.ui.WatchHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Test
    public void gradesFollowDiamondsGivenAndLivesWatched() throws Exception {
        Users.signIn("5558002");
        // Seeded account 5558002 has 3030 experience at grade 31 and 3000 diamonds given at VIP
        // grade 1. A new account starts at grade 1 with 0 of 100 and VIP grade 0 with 0 of 1000.
        assertTrue(Users.shows(Users.open(GradeActivity.class)).startsWith("Grade 31\nExperience 3030 of 3100\n"));
        assertTrue(Users.shows(Users.open(VipGradeActivity.class)).startsWith("VIP grade 1\nDiamonds given: 3000 of 5000\n"));
        Users.signIn(null);
        assertTrue(Users.shows(Users.open(GradeActivity.class)).startsWith("Grade 1\nExperience 0 of 100\n"));
        assertTrue(Users.shows(Users.open(VipGradeActivity.class)).startsWith("VIP grade 0\nDiamonds given: 0 of 1000\n"));
    }

    @Test
    public void watchHistoryListsTheLivesNewestFirstAndOpensTheirHosts() throws Exception {
        Users.signIn("5558002");
        WatchHistoryActivity history = Users.open(WatchHistoryActivity.class);
        String shown = Users.shows(history);
        assertTrue(shown, shown.matches("(?s)Emma\nDrawing live · .*\nZoe\nMorning guitar · .*\nKai\nNight market · .*"));
        Users.tap(history, "Zoe");
        // Tapping a history row starts the host's profile with that host's uid.
        assertEquals(Users.uid("Zoe"), shadowOf(history).getNextStartedActivity().getLongExtra("uid", 0));

        Users.signIn(null);
        // A new account watches room 1002 and follows its host. The pattern then allows only that
        // one entry, since no second " · " line may follow.
        LiveWatchActivity yuki = LiveWatchTest.room(1002);
        Screens.waitFor(() -> LiveWatchTest.text(yuki, R.id.live_room_title).equals("Piano practice"));
        yuki.findViewById(R.id.live_room_follow).performClick();
        Screens.waitFor(() -> LiveWatchTest.text(yuki, R.id.live_room_follow).equals("Following"));
        assertTrue(Users.shows(Users.open(WatchHistoryActivity.class)).matches("(?s)Yuki\nPiano practice · [^\n]*\n[^·]*"));
    }

    @Test
    public void profileRecordCountsWhatTheUserDid() throws Exception {
        Users.signIn("5558002");
        // The counts match the seeded account used above: grade 31, VIP grade 1, three lives
        // watched and 3000 diamonds given.
        assertTrue(Users.shows(Users.open(ProfileRecordActivity.class)).startsWith("Grade 31\nVIP grade 1\nFollows: 2\nFans: 0\n"
                + "Lives watched: 3\nDiamonds given: 3000\nDiamonds received: 0\nU-coins: 0\n"));
    }
}
