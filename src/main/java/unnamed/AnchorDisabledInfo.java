/*
 * Extends ResponseBaseModel with a RoomAnchorDisabledGet status, a description text and four long
 * counters, each behind a getter and setter pair.
 */
package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.RoomAnchorDisabledGet;

public class AnchorDisabledInfo extends ResponseBaseModel {

    /**
     * Stays null until setStatus is called, so code reading it must allow for null; the four
     * counters start at 0.
     */
    private RoomAnchorDisabledGet.Status status;
    private String disabledDesc;
    private long liveTimes;
    private long moneyTotal;
    private long peoples;
    private long likeNum;

    public RoomAnchorDisabledGet.Status getStatus() {
        return status;
    }

    public void setStatus(RoomAnchorDisabledGet.Status status) {
        this.status = status;
    }

    public String getDisabledDesc() {
        return disabledDesc;
    }

    public void setDisabledDesc(String disabledDesc) {
        this.disabledDesc = disabledDesc;
    }

    public long getLiveTimes() {
        return liveTimes;
    }

    public void setLiveTimes(long liveTimes) {
        this.liveTimes = liveTimes;
    }

    public long getMoneyTotal() {
        return moneyTotal;
    }

    public void setMoneyTotal(long moneyTotal) {
        this.moneyTotal = moneyTotal;
    }

    public long getPeoples() {
        return peoples;
    }

    public void setPeoples(long peoples) {
        this.peoples = peoples;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Reports only the inherited code and the peoples counter, so status, disabledDesc, liveTimes,
     * moneyTotal and likeNum never appear in text built from this method.
     */
    @Override
    public String toString() {
        return "code " + code +" peoples " + peoples;
    }
}
