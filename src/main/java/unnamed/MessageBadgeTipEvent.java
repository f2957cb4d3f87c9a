package unnamed;

/**
 * New messages wait: the dynamic tab shows its message badge.
 */
public class MessageBadgeTipEvent {
}
