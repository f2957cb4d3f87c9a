package unnamed;

/**
 * Asks the shown contribution rank to load again.
 */
public class RankRefreshEvent {
}
