package unnamed;

/**
 * Shows decoration gifts on a room's gift controller.
 */
public final class GiftDisplayUtils {

    private GiftDisplayUtils() {
    }

    /** Shows a sent gift as the decoration (null takes it away). */
    public static void showDecorGift(GiftController controller, GiftModel gift, boolean sent) {
        showDecor(controller, gift);
    }

    public static void showDecor(GiftController controller, GiftModel gift) {
        controller.showDecor(gift);
    }
}
