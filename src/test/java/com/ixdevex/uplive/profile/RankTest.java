/*
 * Checks the rank screens. The rank menu opens a list for the tapped rank type. Each list type
 * shows its own date tabs and ordered rows from the seeded data. A contribution or guardian rank
 * belongs to one host given by uid and reloads on a RankRefreshEvent. The game rank links to a web
 * page. The last test maps date keys to RankDateType values.
 */
package com.ixdevex.uplive.profile;

import android.content.Intent;

import com.ixdevex.uplive.profile.manager.RankListManager.RankDateType;
import com.ixdevex.uplive.profile.ui.ContributionActivity;
import com.ixdevex.uplive.profile.ui.RankActivity;
import com.ixdevex.uplive.profile.ui.RankListActivity;
import com.ixdevex.uplive.webview.ComWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EventBusHub;
import unnamed.RankRefreshEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Test
    public void ranksOpenTheirListsWhoseTabsPickTheDates() throws Exception {
        Users.signIn(null);
        RankActivity ranks = Users.open(RankActivity.class);
        assertTrue(Users.shows(ranks).startsWith("Star rank\nAnchor rank\nWealth rank\nGame rank\nAnchor of the month\n"));
        Users.tap(ranks, "Anchor rank");
        // The tapped rank reaches the list screen only through the rank_type extra.
        assertEquals("anchor", shadowOf(ranks).getNextStartedActivity().getStringExtra("rank_type"));

        RankListActivity anchor = Users.open(RankListActivity.class, "rank_type", "anchor");
        Users.tap(anchor, "Day");
        // Tapping a tab reloads the list for that period. Anchor ranks offer Hour, Day, Week and
        // Month, while wealth offers Day, Week and All.
        assertTrue(Users.shows(anchor).startsWith("Hour\nDay\nWeek\nMonth\n1. Emma\n1500 diamonds received\n2. Zoe\n500 diamonds received\n"));
        RankListActivity wealth = Users.open(RankListActivity.class, "rank_type", "wealth");
        Users.tap(wealth, "All");
        assertTrue(Users.shows(wealth).startsWith("Day\nWeek\nAll\n1. Max\n2000 diamonds given\n2. Kai\n500 diamonds given\n3. Ann\n400 diamonds given\n"));
        assertTrue(Users.shows(Users.open(RankListActivity.class, "rank_type", "anchor_month")).startsWith("This month\n1. Emma\n"));
        // Star ranks count views, which other tests may raise, so only the number's shape is
        // matched.
        assertTrue(Users.shows(Users.open(RankListActivity.class, "rank_type", "star")).matches("(?s)This week\nLast week\n1. Emma\n\\d+ views\n.*"));
    }

    @Test
    public void contributionAndGuardianRanksAreOfOneHost() throws Exception {
        Users.signIn(null);
        long emma = Users.uid("Emma");
        ContributionActivity contribution = Users.open(ContributionActivity.class, "uid", emma);
        Users.tap(contribution, "All");
        assertTrue(Users.shows(contribution).startsWith("Day\nMonth\nAll\n1. Max\nGave 1200 diamonds\n2. Ann\nGave 300 diamonds\n"));
        // Posting the refresh event makes the open screen reload, and the order stays the same
        // afterward.
        EventBusHub.post(new RankRefreshEvent());
        Users.settle();
        assertTrue(Users.shows(contribution).startsWith("Day\nMonth\nAll\n1. Max\n"));
        // The same screen shows guardians when rank_type is guardian, with week tabs instead of
        // day ones.
        ContributionActivity guardians = Users.open(ContributionActivity.class, "uid", emma, "rank_type", "guardian");
        assertTrue(Users.shows(guardians).startsWith("This week\nLast week\n1. Max\nGuards with 1000 diamonds\n"));
    }

    @Test
    public void gameRankShowsTheWeeksBestAndOpensTheGames() throws Exception {
        Users.signIn(null);
        RankListActivity game = Users.open(RankListActivity.class, "rank_type", "game");
        assertTrue(Users.shows(game).startsWith("Play\n1. Kai\n900 points\n2. Max\n650 points\n"));
        Users.tap(game, "Play");
        Intent page = shadowOf(game).getNextStartedActivity();
        // Play opens the web view on a URL ending in the game path.
        assertTrue(page.getStringExtra(ComWebViewActivity.KEY_URL).endsWith("/web/game"));
    }

    @Test
    public void dateTypesAreFoundByTheirKeys() {
        // The keys "_all_" and "_all" map to different types. An unknown key such as "year" falls
        // back to ALL.
        assertEquals(RankDateType.GAME_ALL, RankDateType.getRankDateType("_all_"));
        assertEquals(RankDateType.CONTRIBUTION_ALL, RankDateType.getRankDateType("_all"));
        assertEquals(RankDateType.ANCHOR_MONTH, RankDateType.getRankDateType("_month"));
        assertEquals(RankDateType.ALL, RankDateType.getRankDateType("year"));
    }
}
