package unnamed;

/**
 * Shows or hides the hot list's guide for a user who has not watched a live show yet.
 */
public class ShowGuideEvent {

    private final boolean showGuide;

    public ShowGuideEvent(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public boolean isShowGuide() {
        return showGuide;
    }
}
