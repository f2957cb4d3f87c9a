package unnamed;

/**
 * A decoration a room shows while no gift plays.
 */
public class GiftQueueItem {

    private final GiftModel2 gift;

    public GiftQueueItem(GiftModel2 gift) {
        this.gift = gift;
    }

    public GiftModel2 getGift() {
        return gift;
    }
}
