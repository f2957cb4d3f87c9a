/*
 * Tracks one combo animation for a sender and a gift item by counting from a current value up to
 * an end value. advance moves the count one step at a time toward the end. setEndCount can raise
 * the end later to extend a running combo. isSameAs matches two states by sender uid, item id and
 * send time.
 */
package unnamed;

import android.util.Log;
import com.ixdevex.garuda.chatroom.proto.Constant;

public class GiftComboState {

    private Constant.UserInfo userInfo;

    private GiftModel gift;

    private GiftSendModel sendInfo;

    long uid = 0;

    GiftItem item;

    int currentCount;

    private int endCount;

    /**
     * Both counts start at the given end value, so getRemaining is 0 and advance returns false
     * until setEndCount raises the end.
     */
    public GiftComboState(long uid, GiftItem item, int endLianNum) {
        this.uid = uid;
        this.item = item;
        this.currentCount = endLianNum;
        this.endCount = endLianNum;
    }

    /**
     * Returns true only when it moved the count; for example with current 3 and end raised to 5,
     * two calls return true and the third false.
     */
    public boolean advance() {
        Log.d("giftAnimation", "lianfaNum " + this.currentCount + " endLianNum " + this.endCount);
        boolean result = false;
        if (currentCount < endCount) {
            currentCount++;
            result = true;
        }
        return result;
    }

    public GiftSendModel getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(GiftSendModel sendInfo) {
        this.sendInfo = sendInfo;
    }

    public int getEndCount() {
        return endCount;
    }

    public void setEndCount(int endCount) {
        this.endCount = endCount;
    }


    public void setGift(GiftModel gift) {
        this.gift = gift;
    }

    public Constant.UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Constant.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getRemaining() {
        return endCount - currentCount;
    }

    public boolean hasGift() {
        return gift != null;
    }

    public GiftItem getItem() {
        return item;
    }

    public void setItem(GiftItem item) {
        this.item = item;
    }

    /**
     * Unlike advance, this ignores endCount, so getRemaining can go negative.
     */
    public void increment() {
        this.currentCount++;
    }

    /**
     * Reads the item and send info of both states, so both must be set before comparing.
     */
    public boolean isSameAs(GiftComboState comboState) {
        return comboState != null
                && uid == comboState.getUid()
                && item.getId() == comboState.getItem().getId()
                && getSendInfo().getSendTime() == comboState.getSendInfo().getSendTime();

    }
}
