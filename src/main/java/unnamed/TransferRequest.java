package unnamed;

/**
 * Body of the transfer call: who gets how much of which currency, and the sender's passphrase.
 */
public class TransferRequest {

    private String recipientId;
    private String senderId;
    private String amount;
    private String passphrase;
    private String currency;

    public TransferRequest(String recipientId, String senderId, String amount, String passphrase, String currency) {
        this.recipientId = recipientId;
        this.senderId = senderId;
        this.amount = amount;
        this.passphrase = passphrase;
        this.currency = currency;
    }
}
