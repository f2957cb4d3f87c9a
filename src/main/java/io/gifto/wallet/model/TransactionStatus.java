package io.gifto.wallet.model;

/**
 * The state of a wallet transaction, by the name the server gives it.
 */
public enum TransactionStatus {
    SUCCESS("success"), FAILED("failed"), PROCESSING("processing");

    private final String name;

    TransactionStatus(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
