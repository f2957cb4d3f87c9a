/*
 * Robolectric tests for the gift panel of a live room, run as a guest in room 1001 once its host
 * and its three-gift catalogue have loaded and the gift panel is open. Gifts are taken by grid
 * position within the current tab, and helpers select and send a gift or switch tabs. The cases
 * cover paid gifts and combos, a decoration that is skipped when it is no longer ready, the
 * countdown of the free gift, and the recharge dialog when diamonds run short. Costs follow from
 * the balances checked: two Roses take 500 down to 480, and a Crown then takes it to 280.
 */
package com.ixdevex.uplive.live;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.live.ui.LiveWatchActivity;
import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.MallGiftList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppConfig;
import unnamed.DatabaseManager;
import unnamed.GiftController;
import unnamed.GiftItem;
import unnamed.GiftModel;
import unnamed.GiftQueue;
import unnamed.GiftQueueItem;
import unnamed.MallGiftModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {

    private LiveWatchActivity room;
    private GridView grid;

    @Before
    public void enterRoomWithGifts() throws Exception {
        Screens.server();
        GuestLogin.Response guest = GuestLogin.Response.parseFrom(Screens.post("GuestLogin", GuestLogin.Request.getDefaultInstance().toByteArray()));
        AppConfig.saveLogin(guest.getUid(), guest.getToken(), true);
        room = LiveWatchTest.room(1001);
        // The field is set before the wait, and the wait needs the host and three grid items
        // before the gift panel is opened.
        grid = room.findViewById(R.id.room_gift_grid);
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.live_room_host).equals("Mia") && grid.getAdapter().getCount() == 3);
        room.findViewById(R.id.room_gifts).performClick();
    }

    private GiftModel gift(int position) {
        // Reads the gift model behind a grid position of the current tab.
        return ((GiftItem) grid.getAdapter().getItem(position)).getGift();
    }

    private void send(int position) {
        // Selects the gift at that position and presses send once; later presses of send reuse the
        // selection.
        grid.performItemClick(null, position, 0);
        room.findViewById(R.id.room_gift_send).performClick();
    }

    private void tab(int index) {
        ((ViewGroup) room.findViewById(R.id.room_gift_tabs)).getChildAt(index).performClick();
    }

    @Test
    public void panelShowsTheCatalogueAndSendsGiftsInCombosAndDecorations() throws Exception {
        assertEquals("Rose", gift(0).getName());
        assertEquals("Kiss", gift(1).getName());
        // A gift built with combos disabled must still be visible.
        MallGiftModel noCombo = new MallGiftModel();
        noCombo.setGiftInfo(MallGiftList.GiftInfo.newBuilder().setGiftId(9).setCanCombo(false).build());
        assertTrue(noCombo.toGift().isVisible());
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.room_diamonds).equals("500 diamonds"));
        send(0);
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.room_combo).equals("Rose x1"));
        // Pressing send again on the same selection raises the combo to two.
        room.findViewById(R.id.room_gift_send).performClick();
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.room_combo).equals("Rose x2"));
        assertEquals("480 diamonds", LiveWatchTest.text(room, R.id.room_diamonds));

        tab(1);
        assertEquals("Crown", gift(0).getName());
        send(0);
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.room_combo).equals("Crown x1"));
        // Sending a Crown also shows the decoration view and the send notice to the host.
        Screens.waitFor(() -> room.findViewById(R.id.room_decor).isShown());
        assertEquals("✦ Crown ✦", LiveWatchTest.text(room, R.id.room_decor));
        assertEquals("You sent Crown to Mia", LiveWatchTest.text(room, R.id.room_gift_notice));
        assertEquals(280, AppConfig.getDiamond());
    }

    @Test
    public void aWaitingDecorationNoLongerReadyLetsTheNextOnePlay() throws Exception {
        // A copy-on-write list lets the waiting loop read the played names safely while the queue
        // adds to it.
        List<String> played = new CopyOnWriteArrayList<>();
        GiftQueue queue = new GiftQueue(new GiftController() {
            @Override
            public void playGiftEffect(String senderId, GiftModel gift) {
                played.add(gift.getName());
            }

            @Override
            public void showGiftNotice(String senderId, String targetId, String giftName) {
            }

            @Override
            public GiftQueueItem getNextDecorItem() {
                // Returning null means the controller offers no decoration of its own; every
                // effect comes from the entries queued below.
                return null;
            }

            @Override
            public void showDecor(GiftModel gift) {
            }
        });
        tab(1);
        GiftModel crown = gift(0);
        GiftModel rocket = gift(1);
        for (GiftModel gift : new GiftModel[]{crown, rocket, crown}) {
            queue.enqueue(new GiftQueue.QueueEntry("You", "Mia", gift));
        }
        // Changing the Rocket's resources to a single type-1 entry after it is queued must not
        // stall the queue; the test expects the Rocket never to play while both Crowns play in
        // order.
        rocket.applyResources(Collections.singletonList(MallGiftList.GiftResourceInfo.newBuilder().setType(1).build()));
        Screens.waitFor(() -> played.size() == 2);
        assertEquals(Arrays.asList("Crown", "Crown"), played);
    }

    @Test
    public void freeGiftCountsDownFlashesAndWaitsAgainOnceSent() throws Exception {
        GiftModel kiss = gift(1);
        send(1);
        // Sending the free gift before its countdown ends only shows a toast with the seconds
        // left.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("The free gift is yours in \\d s"));
        int before = kiss.getProgress();
        // Moves the main looper forward one second at a time, for at most ten seconds, until the
        // countdown finishes at a progress of 100.
        for (int second = 0; second < 10 && !kiss.isFinished(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(kiss.isFinished() && kiss.getProgress() == 100 && before < 100);
        // Half a second later the background must differ from the free-gift colour, showing the
        // flash; the green channel of the ARGB value, bits 8 to 15, must be 240.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int flashing = kiss.getBackgroundColor(room);
        assertNotEquals(room.getResources().getColor(R.color.freegift), flashing);
        assertEquals(240, flashing >> 8 & 0xFF);

        room.findViewById(R.id.room_gift_send).performClick();
        Screens.waitFor(() -> LiveWatchTest.text(room, R.id.room_combo).equals("Kiss x1"));
        // Sending resets the gift to idle with its countdown restarted, and being free it leaves
        // the balance at 500.
        assertTrue(!kiss.isFinished() && kiss.getStage() == GiftModel.STATE_IDLE);
        assertEquals(500, AppConfig.getDiamond());
        // Even with its elapsed ticks set to the total, a second send straight away is refused
        // with the wait toast.
        kiss.setElapsed(kiss.getTotalTicks());
        room.findViewById(R.id.room_gift_send).performClick();
        Screens.waitForToast("You have just sent a free gift; wait a moment");
    }

    @Test
    public void tooFewDiamondsOpenTheRechargeWhosePaymentIsNeverPaid() throws Exception {
        tab(1);
        // Index 1 of the second tab costs more than the guest holds, so the recharge dialog opens
        // instead of a send.
        send(1);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog recharge = ShadowDialog.getLatestDialog();
        Screens.waitFor(() -> "500(7$)".equals(((TextView) recharge.findViewById(R.id.diamondAmount)).getText().toString()));
        assertEquals("Google Play", ((TextView) recharge.findViewById(R.id.payChannelText)).getText().toString());
        assertEquals("500", ((TextView) recharge.findViewById(R.id.diamondCount)).getText().toString());

        recharge.findViewById(R.id.confirmAndRechargeButton).performClick();
        // The payment screen started by confirming is answered with RESULT_CANCELED and no data,
        // so the order stays unpaid and is listed.
        shadowOf(room).receiveResult(Screens.waitForNext(room), Activity.RESULT_CANCELED, null);
        Screens.waitForToast("Not paid: the order waits for its payment");
        Screens.waitFor(() -> recharge.findViewById(R.id.order_list_layout).isShown());
        assertEquals(View.GONE, recharge.findViewById(R.id.empty_order_layout).getVisibility());
        // The order count and the toast count are recorded first, so the resend can be shown to
        // add one toast and no order.
        long stored = DatabaseManager.getDaoSession().getOrderInfoDao().count();
        int toasts = ShadowToast.shownToastCount();
        recharge.findViewById(R.id.send_order_button).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("Not paid: the order waits for its payment", ShadowToast.getTextOfLatestToast());
        assertEquals(stored, DatabaseManager.getDaoSession().getOrderInfoDao().count());
        // No diamonds are added for the unpaid order.
        assertEquals(500, AppConfig.getDiamond());
    }
}
