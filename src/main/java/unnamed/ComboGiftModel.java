/*
 * Carries one combo gift event: a transaction id, the gift id, the combo count and the red packets
 * attached to it, all read and written through plain accessors.
 */
package unnamed;

import com.ixdevex.garuda.chatroom.proto.ConnectorUser;

import java.util.Collections;
import java.util.List;

public class ComboGiftModel {

    public String transactionId;
    /**
     * 礼物ID
     */
    public long giftId;
    /**
     * 连击次数
     */
    public int comboTimes;

    private List<ConnectorUser.RedPacket> redPackets;

    public long getGiftId() {
        return giftId;
    }

    public void setGiftId(long giftId) {
        this.giftId = giftId;
    }

    public int getComboTimes() {
        return comboTimes;
    }

    public void setComboTimes(int comboTimes) {
        this.comboTimes = comboTimes;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Returns an empty immutable list while no packets are set, so callers can iterate without a
     * null check but must not add to the result.
     */
    public List<ConnectorUser.RedPacket> getRedPackets() {
        return redPackets == null ? Collections.emptyList() : redPackets;
    }

    public void setRedPackets(List<ConnectorUser.RedPacket> redPackets) {
        this.redPackets = redPackets;
    }
}
