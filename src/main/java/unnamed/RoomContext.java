package unnamed;

/**
 * A live room that an animation plays in.
 */
public interface RoomContext {
}
