package unnamed;

/**
 * A live show has finished for this user; type 0: they have left the room they watched.
 */
public class LiveShowFinishEvent {

    private final int type;

    public LiveShowFinishEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
