/*
 * Pairs an int gift id with an int amount; both stay 0 until set.
 */
package unnamed;

public class GiftCount {
    private int giftId;
    private int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

}
