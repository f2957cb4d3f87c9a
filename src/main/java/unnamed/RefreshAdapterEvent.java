package unnamed;

/**
 * Asks the live lists to redraw their rows; type 1 is the live lists.
 */
public class RefreshAdapterEvent {

    private final int type;

    public RefreshAdapterEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
