package unnamed;

/**
 * A message pushed to the user, to show in a dialog over the screen in front.
 */
public class PushDialogEvent {

    private final String message;

    public PushDialogEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
