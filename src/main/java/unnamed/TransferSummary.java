package unnamed;

/**
 * What a sent tip moved: to whom, from whom, the currency and the amount.
 */
public class TransferSummary {

    private String recipientId;
    private String senderId;
    private String currency;
    private String amount;

    public TransferSummary(String recipientId, String senderId, String currency, String amount) {
        this.recipientId = recipientId;
        this.senderId = senderId;
        this.currency = currency;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }
}
