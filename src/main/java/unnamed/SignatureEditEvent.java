package unnamed;

/**
 * Tells that the user's signature ("SIGIN_EDIT_EVENT") or UpLive code ("UP_NUM_EDIT_EVENT") changed.
 */
public class SignatureEditEvent {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
