/*
 * Carries the details of one gift send: amounts, a combo count, a message, a send time, an
 * anonymity flag and two ids. All fields are public and also reachable through getters and
 * setters.
 */
package unnamed;

public class GiftSendModel {

    public long sendGiftId;
    public int sendGiftAmount;
    public int numContinuous;
    public int giftAmount;
    public String message;
    /**
     * Stays 0 until setSendTime is called; GiftComboState.isSameAs compares states by this value.
     */
    public long sendTime = 0;
    public boolean anonymous;
    public long giftId;

    /**
     * Starts true and is changed here only through setEnabled.
     */
    public boolean enabled = true;

    public GiftSendModel() {
    }

    /**
     * Sets six fields; message stays null, sendTime 0 and enabled true.
     */
    public GiftSendModel(int sendGiftAmount, int numContinuous, int giftAmount, boolean anonymous, long giftId, long sendGiftId) {
        this.sendGiftAmount = sendGiftAmount;
        this.numContinuous = numContinuous;
        this.giftAmount = giftAmount;
        this.anonymous = anonymous;
        this.giftId = giftId;
        this.sendGiftId = sendGiftId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getSendGiftId() {
        return sendGiftId;
    }

    public void setSendGiftId(long sendGiftId) {
        this.sendGiftId = sendGiftId;
    }

    public int getSendGiftAmount() {
        return sendGiftAmount;
    }

    public void setSendGiftAmount(int sendGiftAmount) {
        this.sendGiftAmount = sendGiftAmount;
    }

    public int getNumContinuous() {
        return numContinuous;
    }

    public void setNumContinuous(int numContinuous) {
        this.numContinuous = numContinuous;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }
}
