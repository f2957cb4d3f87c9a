package unnamed;

/**
 * A change to the live lists, named by its type (such as "LIVE_LIST_FOCUS_NEW").
 */
public class LiveListUpdateEvent {

    private final String type;

    public LiveListUpdateEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
