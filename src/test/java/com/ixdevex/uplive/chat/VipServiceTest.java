/*
 * Checks that the friend list stores the VIP customer service user in the local database and
 * builds its row from there. After the first load, one VipServiceUser and a matching VipUserInfo
 * exist. Editing or deleting them and then posting VipCustomerServiceEvent changes the row
 * straight away.
 */
package com.ixdevex.uplive.chat;

import android.app.Activity;
import android.view.View;

import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.chat.friendslists.FriendListActivity;
import com.ixdevex.uplive.chat.model.VipServiceUser;
import com.ixdevex.uplive.chat.model.VipUserInfo;
import com.ixdevex.uplive.chat.model.event.VipCustomerServiceEvent;
import com.ixdevex.uplive.gd.DaoSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.DatabaseManager;
import unnamed.EventBusHub;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VipServiceTest {

    @Test
    public void friendListKeepsTheVipServiceUsersInTheDatabaseAndShowsThemFromThere() throws Exception {
        Chatters.signedIn();
        Activity sheet = Robolectric.setupActivity(FriendListActivity.class);
        View list = sheet.getWindow().getDecorView();
        // The row's line is the VipUserInfo's m1 field, as the asserts below check.
        Screens.waitFor(() -> Chatters.rows(list).contains("VIP customer service: UpLive Service"));
        DaoSession db = DatabaseManager.getDaoSession();
        List<VipServiceUser> service = db.getVipServiceUserDao().loadAll();
        assertEquals(1, service.size());
        VipUserInfo info = db.getVipUserInfoDao().loadAll().get(0);
        assertEquals(service.get(0).getUid(), info.getUid());
        assertEquals("UpLive Service", info.getM1());

        info.setM1("Helpdesk");
        // The database is edited directly and the row is then refreshed through the event, so the
        // new text can only come from the database.
        db.getVipUserInfoDao().update(info);
        EventBusHub.post(new VipCustomerServiceEvent());
        // The row is read right after the post without waiting, so the refresh is expected to
        // happen while the event is posted. Index 2 is the row after "Friend requests" and
        // "Groups".
        assertEquals("VIP customer service: Helpdesk", Chatters.rows(list).get(2));
        db.getVipServiceUserDao().deleteAll();
        EventBusHub.post(new VipCustomerServiceEvent());
        // With no service user left, only the two fixed rows remain.
        assertEquals(Arrays.asList("Friend requests", "Groups"), Chatters.rows(list));
    }
}
