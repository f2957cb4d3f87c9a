package unnamed;

/**
 * A change to the message badge; type 0 means the messages were read.
 */
public class MessageBadgeEvent {

    private final int type;

    public MessageBadgeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
