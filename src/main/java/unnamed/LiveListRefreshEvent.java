package unnamed;

/**
 * Asks the hot list to load its lives again.
 */
public class LiveListRefreshEvent {
}
