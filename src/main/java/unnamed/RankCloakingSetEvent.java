package unnamed;

/**
 * The user asked to be hidden (status 1) or shown (0) in the ranks of the host uid.
 */
public class RankCloakingSetEvent {

    public final long uid;
    public final int status;

    public RankCloakingSetEvent(long uid, int status) {
        this.uid = uid;
        this.status = status;
    }
}
