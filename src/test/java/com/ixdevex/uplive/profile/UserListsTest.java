/*
 * Checks the follows, fans and blacklist screens, which are filled by direct UserFollow and
 * UserListEdit calls. Follows list rows open the user's profile. The fans list shows who follows
 * the signed-in account. The blacklist removes one row per Remove tap and empties on a confirmed
 * Clear all.
 */
package com.ixdevex.uplive.profile;

import android.content.Intent;

import com.ixdevex.uplive.profile.ui.BlackListActivity;
import com.ixdevex.uplive.profile.ui.FansActivity;
import com.ixdevex.uplive.profile.ui.FocusActivity;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.UserFollow;
import com.ixdevex.uplive.proto.UserListEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    @Test
    public void followsAndFansListTheUsersWhoseRowsOpenTheirProfiles() throws Exception {
        // A new account number keeps this account's follows and fans from being filled by earlier
        // runs.
        String account = "5" + System.nanoTime() % 1_000_000_000L;
        long me = Users.signIn(account);
        long kai = Users.uid("Kai");
        Users.call("UserFollow", UserFollow.Request.newBuilder().setUid(kai).setFollow(true).build());
        // A second new account, renamed Gus, follows the first. The first then follows Gus back,
        // and only the fans screen is checked for him.
        long gus = Users.signIn(null);
        Users.call("ProfileSet", ProfileSet.Request.newBuilder().setNickname("Gus").build());
        Users.call("UserFollow", UserFollow.Request.newBuilder().setUid(me).setFollow(true).build());
        Users.signIn(account);
        Users.call("UserFollow", UserFollow.Request.newBuilder().setUid(gus).setFollow(true).build());

        FocusActivity follows = Users.open(FocusActivity.class);
        assertTrue(Users.shows(follows).startsWith("Kai\nStreet food tours\n"));
        Users.tap(follows, "Kai");
        Intent profile = shadowOf(follows).getNextStartedActivity();
        assertEquals(kai, profile.getLongExtra("uid", 0));
        // Gus has no signature, so an empty line follows his name.
        assertTrue(Users.shows(Users.open(FansActivity.class)).startsWith("Gus\n\n"));
    }

    @Test
    public void blacklistRemovesOneOrClearsAll() throws Exception {
        Users.signIn(null);
        for (String name : new String[]{"Kai", "Zoe", "Ann"}) {
            // Type 3 with add true puts each of the three users on the blacklist, as the count of
            // three Remove buttons shows.
            Users.call("UserListEdit", UserListEdit.Request.newBuilder().setType(3).setUid(Users.uid(name)).setAdd(true).build());
        }
        BlackListActivity blacklist = Users.open(BlackListActivity.class);
        // Splitting on "Remove" gives one more piece than the number of Remove buttons shown.
        assertEquals(3, Users.shows(blacklist).split("Remove").length - 1);
        Users.tap(blacklist, "Remove");
        assertEquals(2, Users.shows(blacklist).split("Remove").length - 1);
        // Clear all asks first; Confirm in the dialog clears the list and shows a toast.
        Users.tap(blacklist, "Clear all");
        Users.tap(blacklist, "Confirm");
        assertEquals("The list is cleared", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(Users.shows(blacklist).startsWith("Clear all\nNothing here yet\n"));
    }
}
