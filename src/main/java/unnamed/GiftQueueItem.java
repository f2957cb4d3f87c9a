package unnamed;

/**
 * A decoration a room shows while no gift plays.
 */
public class GiftQueueItem {

    private final GiftModel gift;

    public GiftQueueItem(GiftModel gift) {
        this.gift = gift;
    }

    public GiftModel getGift() {
        return gift;
    }
}
