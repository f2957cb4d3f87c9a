package unnamed;

/**
 * A change to the dynamic (feed) tab.
 */
public class DynamicEvent {
}
