package unnamed;

/**
 * A message in a live room: a comment by a user.
 */
public class RoomEvent {

    private final String username;
    private final String text;

    public RoomEvent(String username, String text) {
        this.username = username;
        this.text = text;
    }

    public String getUsername() {
        return username;
    }

    public String getText() {
        return text;
    }
}
