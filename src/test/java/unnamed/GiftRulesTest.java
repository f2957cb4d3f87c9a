/*
 * Builds gift models, grid items, combo states and red packet details directly and checks what
 * they compute, with no server involved. Robolectric supplies the application whose resources give
 * the free-gift color. Grid items come from item and are ordered by sorted, which returns their
 * grid ids and keeps a null item as null so its place can be asserted. Effect flags are read from
 * models that gift builds from a type, an owned flag and a show type.
 */
package unnamed;

import com.ixdevex.garuda.chatroom.proto.ConnectorUser;
import com.ixdevex.uplive.proto.RedPacketInfoOuterClass.RedPacketInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules the gifts rest on: bag sorting, gift flags, the free gift's countdown and flash,
 * combo counting, and red packet conversion.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftRulesTest {

    /**
     * Only the grid id, gift id, receive time and expire time are set; everything else on the item
     * is left as constructed.
     */
    private static GiftGridItem item(String grid, int giftId, long received, long expires) {
        GiftGridItem item = new GiftGridItem();
        item.setGridId(grid);
        item.setGiftId(giftId);
        item.setReceiveTime(received);
        item.setExpireTime(expires);
        return item;
    }

    /**
     * The sorter's type is set on each call because one sorter instance serves several orders. The
     * items are copied into a new ArrayList, so the varargs array itself is not reordered.
     */
    private static List<String> sorted(GiftGridItem.GiftSorter sorter, int type, GiftGridItem... items) {
        sorter.setType(type);
        List<GiftGridItem> list = new ArrayList<>(Arrays.asList(items));
        list.sort(sorter);
        List<String> grids = new ArrayList<>();
        for (GiftGridItem item : list) {
            grids.add(item == null ? null : item.getGridId());
        }
        return grids;
    }

    @Test
    public void bagSortsByReceiptExpiryOrPriceWithNullsLastAndTiesByGrid() {
        SparseGiftMap<GiftModel> gifts = new SparseGiftMap<>();
        // The last constructor argument is what the price order follows: gift 1 has 10, gift 2 has
        // 30, and gift 9 has no entry in the map.
        gifts.put(1, new GiftModel(1, 0, 0, 0, 10));
        gifts.put(2, new GiftModel(2, 0, 0, 0, 30));
        GiftGridItem.GiftSorter sorter = new GiftGridItem.GiftSorter(gifts);
        GiftGridItem a = item("a", 1, 100, 80);
        GiftGridItem b = item("b", 2, 200, 50);
        GiftGridItem c = item("c", 9, 200, 50);
        // By receipt, b and c share 200 and tie-break by grid id, and a follows at 100, so newer
        // items come first. By expiry, b and c share 50 and come before a at 80, so sooner expiry
        // comes first. By price, b (30) beats a (10), and c, missing from the map, comes after
        // both. In each order the null item is last.
        assertEquals(Arrays.asList("b", "c", "a", null), sorted(sorter, GiftGridItem.SORT_BY_RECEIVE_TIME, null, a, c, b));
        assertEquals(Arrays.asList("b", "c", "a", null), sorted(sorter, GiftGridItem.SORT_BY_EXPIRE_TIME, a, null, c, b));
        assertEquals(Arrays.asList("b", "a", "c", null), sorted(sorter, GiftGridItem.SORT_BY_PRICE, c, a, null, b));
        // With no gift map, no item has a known price, and the result is expected to be the given
        // order: c, a, b.
        assertEquals(Arrays.asList("c", "a", "b"), sorted(new GiftGridItem.GiftSorter(null), GiftGridItem.SORT_BY_PRICE, c, a, b));
    }

    /**
     * Id 1 with the type as given and the other numeric arguments zero, so only type, ownership
     * and show type vary between the flag checks.
     */
    private static GiftModel gift(int type, boolean owned, int showType) {
        GiftModel gift = new GiftModel(1, 0, 0, type, 0);
        gift.setOwned(owned);
        gift.setShowType(showType);
        return gift;
    }

    @Test
    public void effectFlagsFollowTypeOwnershipAndBannerShow() {
        assertTrue(gift(1, true, 0).isFullscreenEffect() && gift(1, true, 0).isComboEffect() && gift(1, true, 0).isBroadcastable());
        assertFalse(gift(1, false, 0).isFullscreenEffect() || gift(1, false, 0).isBroadcastable());
        assertTrue(gift(24, true, 0).isFullscreenEffect() && !gift(24, true, 0).isComboEffect() && gift(24, true, 0).isOwnedBadgeGift());
        // For type 16 the fullscreen effect is expected to depend on the show type: 3 gives it and
        // 2 does not.
        assertTrue(gift(16, true, 3).isFullscreenEffect() && !gift(16, true, 2).isFullscreenEffect());
        assertTrue(gift(28, true, 0).isSpecialAnimation() && !gift(7, true, 0).isSpecialAnimation());
        assertTrue(gift(23, true, 0).isOwnedRewardGift() && !gift(0, true, 0).isFullscreenEffect());
        assertTrue(gift(2, false, 0).isBroadcastType());
    }

    @Test
    public void freeGiftCountsDownThenFlashesThreeRounds() {
        GiftModel gift = new GiftModel();
        // With a two-second limit, 10 countDown calls reach 50% progress with 1 second left. After
        // 24 calls the gift is finished and flashing at alpha 50 on half-transparent yellow. 54
        // further calls leave it in stage 2, and one more reaches STATE_FINISHED with the normal
        // color back.
        gift.setTimeLimit(2);
        int normal = RuntimeEnvironment.getApplication().getResources().getColor(R.color.freegift);
        for (int i = 0; i < 10; i++) {
            gift.countDown();
        }
        assertEquals(50, gift.getProgress());
        assertEquals(1, gift.getRemainingSeconds());
        assertEquals(normal, gift.getBackgroundColor(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 14; i++) {
            gift.countDown();
        }
        assertTrue(gift.isFinished());
        assertEquals(50, gift.getAlpha());
        // An alpha of 127 is about half of the full 255.
        assertEquals(android.graphics.Color.argb(127, 255, 240, 0), gift.getBackgroundColor(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 54; i++) {
            gift.countDown();
        }
        assertEquals(2, gift.getStage());
        gift.countDown();
        assertEquals(GiftModel.STATE_FINISHED, gift.getStage());
        assertEquals(normal, gift.getBackgroundColor(RuntimeEnvironment.getApplication()));
        // reset is expected to clear both the finished flag and the progress.
        gift.reset();
        assertFalse(gift.isFinished());
        assertEquals(0, gift.getProgress());
    }

    @Test
    public void comboCountsUpToTheEndAndMatchesOnUserGiftAndSendTime() {
        GiftItem rose = new GiftItem(new GiftModel(1, 0, 0, 0, 10));
        GiftSendModel send = new GiftSendModel();
        send.setSendTime(5);
        // The first argument, 7, the gift and the send info are shared with the state built below,
        // so the matching checks can vary one of them at a time.
        GiftComboState combo = new GiftComboState(7, rose, 0);
        combo.setSendInfo(send);
        // Without an end count, advance is expected to fail at once. With an end count of 2 it
        // succeeds twice and then stops, leaving the current count at 2.
        assertFalse(combo.advance());
        combo.setEndCount(2);
        assertEquals(2, combo.getRemaining());
        assertTrue(combo.advance() && combo.advance());
        assertFalse(combo.advance());
        assertEquals(2, combo.getCurrentCount());

        GiftComboState same = new GiftComboState(7, new GiftItem(new GiftModel(1, 0, 0, 0, 10)), 0);
        same.setSendInfo(send);
        // The two states match even though their GiftItem objects differ. Changing only the send
        // time from 5 to 6 breaks the match, and null does not match.
        assertTrue(same.isSameAs(combo) && !same.isSameAs(null));
        GiftSendModel later = new GiftSendModel();
        later.setSendTime(6);
        same.setSendInfo(later);
        assertFalse(same.isSameAs(combo));
        // isEmpty is called directly, so a new ComboGiftModel is expected to start with a
        // non-null, empty red packet list.
        assertTrue(new ComboGiftModel().getRedPackets().isEmpty());
    }

    @Test
    public void redPacketsConvertInOrderWithTheGivenTypeAndEmptyKeepsTheOld() {
        RedPacketDetail detail = new RedPacketDetail();
        // The first info sets a transaction, a begin time and an effective time; the second sets
        // only a transaction. The type passed to convertRedPackets, 3, is expected on the
        // converted packets.
        detail.setRedPacketInfos(Arrays.asList(
                RedPacketInfo.newBuilder().setRedpacketTransaction("r1").setBeginTime(10).setEffectiveTime(20).build(),
                RedPacketInfo.newBuilder().setRedpacketTransaction("r2").build()));
        detail.convertRedPackets(3);
        List<ConnectorUser.RedPacket> packets = detail.getRedPackets();
        assertEquals("r1", packets.get(0).getRedpacketTransaction());
        assertEquals(20, packets.get(0).getEffectiveTime());
        assertEquals(10, packets.get(0).getBeginTime());
        assertEquals(3, packets.get(1).getRedPacketType());
        // An empty info list is expected to keep the earlier converted list. assertSame checks it
        // is the very same object, not an equal copy.
        detail.setRedPacketInfos(new ArrayList<>());
        detail.convertRedPackets(1);
        assertSame(packets, detail.getRedPackets());
    }
}
