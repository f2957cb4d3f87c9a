package unnamed;

/**
 * Body of the transaction history call: the direction ("send" or "receive") and the page.
 */
public class TransactionListRequest {

    private String transactionType;
    private int page;
    private int size;

    public TransactionListRequest(String transactionType, int page, int size) {
        this.transactionType = transactionType;
        this.page = page;
        this.size = size;
    }
}
