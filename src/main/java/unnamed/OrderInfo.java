/*
 * Holds one purchase record as four plain mutable fields with getters and setters; the no-argument
 * constructor leaves the strings null and amount 0 until the setters are called.
 */
package unnamed;

/**
 * A diamond purchase kept until the server has confirmed it.
 */
public class OrderInfo {

    private String orderId;
    private String channel;
    /**
     * No range check is made, so any int, negative included, is stored as given.
     */
    private int amount;
    private String receipt;

    public OrderInfo() {
    }

    public OrderInfo(String orderId, String channel, int amount, String receipt) {
        this.orderId = orderId;
        this.channel = channel;
        this.amount = amount;
        this.receipt = receipt;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }
}
