package unnamed;

/**
 * The red packet a grab took a share of.
 */
public class RedpacketModel {

    private final String transaction;

    public RedpacketModel(String transaction) {
        this.transaction = transaction;
    }

    public String getTransaction() {
        return transaction;
    }
}
