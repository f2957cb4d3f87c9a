/*
 * Tests the gift pack and diamond purchase screens as a freshly created guest. gifts reads the
 * pack list's items with their trailing until-date cut off, so that sort orders can be compared
 * without dates. The diamond test pays through the default Google Play channel and then through
 * WeChat Pay, choosing the channel and amount in popup windows. It checks that neither payment
 * goes through and that the balance stays at 500.
 */
package com.ixdevex.uplive.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.pp.wxapi.WXPayEntryActivity;
import com.ixdevex.uplive.profile.ui.DiamondListActivity;
import com.ixdevex.uplive.profile.ui.MyPackActivity;
import com.ixdevex.uplive.proto.GuestLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPackTest {

    @Before
    public void signIn() throws Exception {
        Screens.server();
        GuestLogin.Response guest = GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.getDefaultInstance().toByteArray()));
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
    }

    private static List<String> gifts(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Drops " · until " and everything after it, so "Rose x3 · until …" becomes "Rose x3";
            // an item without that suffix passes through unchanged.
            names.add(list.getAdapter().getItem(i).toString().replaceAll(" · until .*", ""));
        }
        return names;
    }

    @Test
    public void packSortsItsGiftsAndKeepsTheExpiredApart() throws Exception {
        MyPackActivity pack = Robolectric.buildActivity(MyPackActivity.class).setup().get();
        ListView list = pack.findViewById(R.id.pack_list);
        // The default order is Rose, Heart, Crown. The expiring button puts Heart first, and the
        // price button puts Crown first.
        Screens.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals(List.of("Rose x3", "Heart x1", "Crown x1"), gifts(list));
        pack.findViewById(R.id.pack_expiring).performClick();
        Screens.waitFor(() -> gifts(list).equals(List.of("Heart x1", "Rose x3", "Crown x1")));
        pack.findViewById(R.id.pack_price).performClick();
        Screens.waitFor(() -> gifts(list).equals(List.of("Crown x1", "Heart x1", "Rose x3")));

        // The expired button opens another MyPackActivity through an intent, which lists the
        // single expired entry, Rose x2.
        pack.findViewById(R.id.pack_expired).performClick();
        Intent next = Screens.waitForNext(pack);
        MyPackActivity expired = Robolectric.buildActivity(MyPackActivity.class, next).setup().get();
        ListView old = expired.findViewById(R.id.pack_list);
        Screens.waitFor(() -> old.getAdapter().getCount() == 1);
        assertEquals(List.of("Rose x2"), gifts(old));
    }

    @Test
    public void diamondsAreBoughtByStoreOrWeChatPayAndNeitherPays() throws Exception {
        DiamondListActivity diamonds = Robolectric.buildActivity(DiamondListActivity.class).setup().get();
        // The wait is for the default channel, Google Play; 500 is the diamond balance and 200(3$)
        // is the preselected amount.
        Screens.waitFor(() -> text(diamonds, R.id.payChannelText).equals("Google Play"));
        assertEquals("500", text(diamonds, R.id.diamondCount));
        assertEquals("200(3$)", text(diamonds, R.id.diamondAmount));
        diamonds.findViewById(R.id.confirmAndRechargeButton).performClick();
        // Returning RESULT_CANCELED as the purchase screen's result leads to the unpaid toast.
        shadowOf(diamonds).receiveResult(Screens.waitForNext(diamonds), Activity.RESULT_CANCELED, null);
        Screens.waitForToast("Not paid: the order waits for its payment");

        diamonds.findViewById(R.id.channel_select_layout).performClick();
        ((ListView) popup().getContentView()).performItemClick(null, 1, 0);
        assertEquals("WeChat Pay", text(diamonds, R.id.payChannelText));
        diamonds.findViewById(R.id.amount_select_layout).performClick();
        ((ListView) popup().getContentView()).performItemClick(null, 1, 0);
        assertEquals("300(20¥)", text(diamonds, R.id.diamondAmount));
        diamonds.findViewById(R.id.confirmAndRechargeButton).performClick();
        Intent pay = Screens.waitForNext(diamonds);
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        // The WeChat pay callback screen finishes at once, the order stays unpaid, and the balance
        // is still 500.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get().isFinishing());
        Screens.waitForToast("Not paid: the order waits for its payment");
        assertEquals(500, AppConfig.getDiamond());
    }

    private static PopupWindow popup() {
        // Reads the most recently shown popup from the application's shadow, so it must be called
        // right after the click that opens that popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(DiamondListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
