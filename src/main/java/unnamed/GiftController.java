package unnamed;

/**
 * What a live room's gift queue plays decoration gifts on. The queue calls it from its timer
 * thread.
 */
public interface GiftController {

    void playGiftEffect(String senderId, GiftModel gift);

    void showGiftNotice(String senderId, String targetId, String giftName);

    /** The decoration the room shows while no gift plays, or null. */
    GiftQueueItem getNextDecorItem();

    /** Shows the gift as the room's decoration; null takes it away. */
    void showDecor(GiftModel gift);
}
