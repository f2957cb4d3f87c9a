/*
 * Checks rank cloaking, where a user hides themselves in a host's contribution rank. A VIP account
 * searches for a host, hides, and the server's contribution rank then shows "Mystery user" in its
 * place until it shows again. A new account is refused with a dialog, and the guide screen closes
 * on a tap. The contributors helper reads that rank straight from the server.
 */
package com.ixdevex.uplive.profile;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.profile.ui.RankCloakingActivity;
import com.ixdevex.uplive.profile.ui.RankCloakingGuideActivity;
import com.ixdevex.uplive.profile.ui.RankCloakingSearchActivity;
import com.ixdevex.uplive.proto.RankList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RankCloakingTest {

    @Test
    public void vipHidesInAHostsRanksAndShowsAgain() throws Exception {
        // Account 5558002 is seeded as a VIP, unlike the new account in the next test.
        Users.signIn("5558002");
        long emma = Users.uid("Emma");
        RankCloakingActivity cloaking = Users.open(RankCloakingActivity.class);
        Users.tap(cloaking, "Add");
        // Add passes the ids of hosts already cloaked; the set is empty before any hiding.
        assertEquals(new HashSet<Long>(), shadowOf(cloaking).getNextStartedActivity().getSerializableExtra("hostIds"));

        RankCloakingSearchActivity search = Users.open(RankCloakingSearchActivity.class, "hostIds", new HashSet<Long>());
        Screens.type(search, R.id.cloak_query, "emma");
        Users.tap(search, "Search");
        Users.tap(search, "Hide me");
        assertTrue(Users.shows(search).contains("Emma\nDrawing every evening\nShow me\n"));
        // After hiding, the signed-in user's entry in the host's contribution rank reads "Mystery
        // user" in its place. After Show me it reads the real nickname again.
        assertEquals("Mystery user|Ann", contributors(emma));
        // A fresh cloaking screen lists the host right after its three buttons.
        assertTrue(Users.shows(Users.open(RankCloakingActivity.class)).startsWith("Add\nHow it works\nClear all\nEmma\n"));

        Users.tap(search, "Show me");
        assertEquals("Max|Ann", contributors(emma));
        Users.tap(search, "Done");
        assertTrue(search.isFinishing());
    }

    @Test
    public void onlyVipsMayCloak() throws Exception {
        // A new account is not a VIP, so Hide me leaves the row unchanged and shows a notice whose
        // Confirm closes the screen.
        Users.signIn(null);
        RankCloakingSearchActivity search = Users.open(RankCloakingSearchActivity.class, "hostIds", new HashSet<Long>());
        Screens.type(search, R.id.cloak_query, "nobody here");
        Users.tap(search, "Search");
        assertTrue(Users.find(search, "No one goes by that") != null);
        Screens.type(search, R.id.cloak_query, "Zoe");
        Users.tap(search, "Search");
        Users.tap(search, "Hide me");
        assertTrue(Users.shows(search).contains("Zoe\nGuitar and coffee\nHide me\n"));
        assertTrue(Users.find(search, "Rank cloaking is for VIP members") != null);
        Users.tap(search, "Confirm");
        assertTrue(search.isFinishing());
    }

    @Test
    public void guideTellsHowAndClosesOnATap() throws Exception {
        RankCloakingGuideActivity guide = Users.open(RankCloakingGuideActivity.class);
        Users.tap(guide, guide.getString(R.string.rank_cloaking_guide_text));
        assertTrue(guide.isFinishing());
    }

    /**
     * The host's contribution rank over all time ("_all"), as nicknames joined by "|" in rank
     * order, such as "Max|Ann".
     */
    private static String contributors(long host) throws Exception {
        StringBuilder names = new StringBuilder();
        for (com.ixdevex.uplive.proto.ProfileGet.Profile user : RankList.Response.parseFrom(Users.call("RankList", RankList.Request.newBuilder()
                .setRankType("contribution").setDateType("_all").setUid(host).build())).getUsersList()) {
            names.append(names.length() > 0 ? "|" : "").append(user.getNickname());
        }
        return names.toString();
    }
}
