/*
 * Read-only holder of one wallet transaction as Gson fills it: fields are set from JSON by name,
 * so each field name must match its JSON key, and a key missing from the JSON leaves its field
 * null. Amounts, the fee and the time are kept as strings, untouched.
 */
package unnamed;

/**
 * Gson model of one transaction in the wallet's history.
 */
public class TransactionResponse {

    private String transactionId;
    private String createdAt;
    private String amount;
    private String transactionType;
    private String note;
    private Identity toParty;
    private Identity fromParty;
    private String transferFee;
    private String status;

    public String getTransactionId() {
        return transactionId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getNote() {
        return note;
    }

    public Identity getToParty() {
        return toParty;
    }

    public Identity getFromParty() {
        return fromParty;
    }

    public String getTransferFee() {
        return transferFee;
    }

    public String getStatus() {
        return status;
    }
}
