package unnamed;

/**
 * The feed lists are to load their posts again.
 */
public class FeedRefreshEvent {
}
