package unnamed;

/**
 * Statistics of the gifts a room plays: a gift whose effect was not ready when it came.
 */
public final class StatisticsEvents {

    private StatisticsEvents() {
    }

    public static void trackGift(GiftModel gift, boolean notReady) {
        Analytics.onEvent((notReady ? "gift_not_ready_" : "gift_ready_") + gift.getGiftId());
    }
}
