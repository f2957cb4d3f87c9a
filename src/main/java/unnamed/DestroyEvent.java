package unnamed;

/**
 * Windows laid over the app (the friend list sheet) close: a screen has taken their place.
 */
public class DestroyEvent {
}
