package unnamed;

/**
 * A change to the kind of posts the feed shows; type 1 asks the lists to load again.
 */
public class FeedTypeEvent {

    private final int type;

    public FeedTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
