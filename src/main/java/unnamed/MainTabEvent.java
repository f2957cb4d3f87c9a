package unnamed;

/**
 * Asks the home's live tab to show one of its lists.
 */
public class MainTabEvent {

    private final int tab;

    public MainTabEvent(int tab) {
        this.tab = tab;
    }

    public int getTab() {
        return tab;
    }
}
