package unnamed;

/**
 * A third-party service (sign-in or share) answered.
 */
public class ChannelEvent {
}
