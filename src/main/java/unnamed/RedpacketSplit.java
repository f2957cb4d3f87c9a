/*
 * Describes how a red packet total is split: a total amount, a number of parts and an effective
 * time. All three go through the only constructor, so no instance exists without them.
 */
package unnamed;

public class RedpacketSplit {
    /**
     * No check is made on the values; for example, a splitNum of 0 is stored exactly as given.
     */
    public int totalAmount;
    public int splitNum;
    public long effectiveTime;

    public RedpacketSplit(int totalAmount, int splitNum, long effectiveTime) {
        this.totalAmount = totalAmount;
        this.splitNum = splitNum;
        this.effectiveTime = effectiveTime;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getSplitNum() {
        return splitNum;
    }

    public void setSplitNum(int splitNum) {
        this.splitNum = splitNum;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }
}
