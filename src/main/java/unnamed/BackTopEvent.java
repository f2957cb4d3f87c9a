package unnamed;

/**
 * Shows or hides a list's back-to-top button; type 1 is the home's live list.
 */
public class BackTopEvent {

    private final int type;
    private final boolean show;

    public BackTopEvent(int type, boolean show) {
        this.type = type;
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public boolean isShow() {
        return show;
    }
}
