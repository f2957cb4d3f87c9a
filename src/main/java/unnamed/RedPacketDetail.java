/*
 * Holds a red packet detail response: sender info, amounts, balances, guard counts, open and sent
 * flags, and red packet records. convertRedPackets turns the received redPacketInfos into chat
 * room RedPacket messages stored in redPackets, so the infos must be set before it runs.
 */
package unnamed;

import com.ixdevex.garuda.chatroom.proto.ConnectorUser;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.RedPacketInfoOuterClass;

import java.util.ArrayList;
import java.util.List;

public class RedPacketDetail extends ResponseBaseModel {
    private boolean sent;
    private com.ixdevex.uplive.proto.BaseUserInfoOuterClass.BaseUserInfo userInfo;

    private int sendAmount;
    private int leftAmount;
    private long hostAccBill;
    /**
     * Set only by the constructor or directly; convertRedPackets takes its own type argument
     * instead of reading this field.
     */
    public int redPacketType = 0;
    private boolean opened;

    public RedPacketDetail() {
    }

    public RedPacketDetail(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public boolean isSent() {
        return sent;
    }

    public com.ixdevex.uplive.proto.BaseUserInfoOuterClass.BaseUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(com.ixdevex.uplive.proto.BaseUserInfoOuterClass.BaseUserInfo userInfo) {
        this.userInfo = userInfo;
    }


    public long getHostAccBill() {
        return hostAccBill;
    }

    public void setHostAccBill(long hostAccBill) {
        this.hostAccBill = hostAccBill;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(int sendAmount) {
        this.sendAmount = sendAmount;
    }

    public int getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(int leftAmount) {
        this.leftAmount = leftAmount;
    }


    public void setRedPacketInfos(List<RedPacketInfoOuterClass.RedPacketInfo> redPacketInfos) {
        this.redPacketInfos = redPacketInfos;
    }

    /**
     * Source records for convertRedPackets; it reads them but does not clear them.
     */
    public List<RedPacketInfoOuterClass.RedPacketInfo> redPacketInfos;

    /**
     * When redPacketInfos holds entries, builds one RedPacket per info in order. Each copies the
     * info's effective time, transaction and begin time and is stamped with the given type. The
     * new list then replaces redPackets; otherwise redPackets keeps its earlier value.
     */
    public void convertRedPackets(int redPacketType) {
        if (ListUtil.isNotEmpty(redPacketInfos)) {
            List<ConnectorUser.RedPacket> redPackets = new ArrayList<>();
            for (RedPacketInfoOuterClass.RedPacketInfo redPacketInfo : redPacketInfos) {
                redPackets.add(ConnectorUser.RedPacket.newBuilder()
                        .setEffectiveTime(redPacketInfo.getEffectiveTime())
                        .setRedpacketTransaction(redPacketInfo.getRedpacketTransaction())
                        .setBeginTime(redPacketInfo.getBeginTime())
                        .setRedPacketType(redPacketType)
                        .build());
            }
            setRedPackets(redPackets);
        }
    }

    public List<ConnectorUser.RedPacket> getRedPackets() {
        return redPackets;
    }

    public void setRedPackets(List<ConnectorUser.RedPacket> redPackets) {
        this.redPackets = redPackets;
    }

    /**
     * Filled by convertRedPackets or setRedPackets; getRedPackets returns null while neither has
     * run.
     */
    public List<ConnectorUser.RedPacket> redPackets;
    public long bill;
    public long diamond;
    public List<GiftCount> guards;

    public long getBill() {
        return bill;
    }

    public void setBill(long bill) {
        this.bill = bill;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public List<GiftCount> getGuards() {
        return guards;
    }

    public void setGuards(List<GiftCount> guards) {
        this.guards = guards;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }
}
