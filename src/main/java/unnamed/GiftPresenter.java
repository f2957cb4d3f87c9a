/*
 * Wraps each gift and diamond call in NetworkManager.post, paired with a Reply built with the what
 * code of its answer. The Reply's model method turns the protobuf response into an app model.
 * Several answers pass through balance, which also stores the diamond count in AppConfig on
 * success. gift turns a mall GiftInfo into a GiftModel and is shared by the catalogue and the gift
 * bag. Some replies touch other state: translate may send MSG_COMBO while building its answer, and
 * checkOrder deletes the stored order unless it is still unpaid.
 */
package unnamed;

import com.ixdevex.uplive.proto.DiamondGet;
import com.ixdevex.uplive.proto.GiftBagGet;
import com.ixdevex.uplive.proto.MallGiftList;
import com.ixdevex.uplive.proto.MallTranslateAction;
import com.ixdevex.uplive.proto.RechargeConfig;
import com.ixdevex.uplive.proto.RechargeOrder;
import com.ixdevex.uplive.proto.RedPacketGrab;
import com.ixdevex.uplive.proto.RedPacketList;
import com.ixdevex.uplive.proto.ResultResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The server calls of gifts and diamonds: the gift catalogue, purchases in a room (gifts, red
 * packets), the balance, buying diamonds, the gift bag, and grabbing red packets.
 */
public class GiftPresenter extends LiveListPresenter {

    /** obj: a GiftListModel. */
    public static final int MSG_GIFTS = 10130;
    /** obj: a ComboGiftModel, after a gift was sent. */
    public static final int MSG_COMBO = 10132;
    /** obj: a DiamondBalance. */
    public static final int MSG_BALANCE = 10133;
    /** obj: a List of RechargeGroup. */
    public static final int MSG_RECHARGE = 10134;
    /** obj: the new OrderInfo, or null if none was made. */
    public static final int MSG_ORDER = 10135;
    /** obj: a DiamondBalance, the answer about a stored order (dropped unless still unpaid). */
    public static final int MSG_ORDER_CHECKED = 10136;
    /** obj: a GiftBagResponse. */
    public static final int MSG_BAG = 10137;
    /** obj: a RedPacketDetail. */
    public static final int MSG_RED_PACKETS = 10138;
    /** obj: a RedpacketResponse. */
    public static final int MSG_GRABBED = 10139;

    public GiftPresenter(ComponentManager manager) {
        super(manager);
    }

    /** The gift as a GiftModel, from its mall info. */
    static GiftModel gift(MallGiftList.GiftInfo info) {
        MallGiftModel mall = new MallGiftModel();
        mall.setGiftInfo(info);
        // The setters after toGift take type, show type, time limit, limited and owned straight
        // from the info, so those fields hold the info's values whatever toGift set.
        GiftModel gift = mall.toGift();
        gift.setType(info.getType());
        gift.setShowType(info.getShowType());
        gift.setTimeLimit(info.getTimeLimit());
        gift.setLimited(info.getLimited());
        gift.setOwned(info.getOwned());
        // applyResources walks the list in order, so a later URL of the same resource type
        // overwrites an earlier one, and GiftModel ignores types other than 1 to 3.
        gift.applyResources(info.getResourcesList());
        return gift;
    }

    public void loadGifts() {
        // start is taken before the post, so the model's update time records when the request went
        // out, not when the answer arrived.
        final long start = System.currentTimeMillis();
        NetworkManager.post(manager, "MallGiftList", MallGiftList.Request.getDefaultInstance(), MallGiftList.Response.parser(),
                new Reply<MallGiftList.Response>(MSG_GIFTS) {
                    @Override
                    Object model(MallGiftList.Response response) {
                        List<GiftTab> tabs = new ArrayList<>();
                        // Tabs keep the server's group order, and each tab keeps its gifts in the
                        // server's order.
                        for (MallGiftList.GiftGroup group : response.getGroupsList()) {
                            GiftTab tab = new GiftTab();
                            tab.setId(group.getId());
                            tab.setName(group.getName());
                            List<GiftModel> gifts = new ArrayList<>();
                            for (MallGiftList.GiftInfo info : group.getGiftsList()) {
                                gifts.add(gift(info));
                            }
                            tab.setGifts(gifts);
                            tabs.add(tab);
                        }
                        GiftListModel model = new GiftListModel();
                        model.code = response.getCode();
                        model.setUpdateTime(start);
                        model.setGroups(tabs);
                        model.refreshGiftMap();
                        return model;
                    }
                });
    }

    /**
     * A purchase in a room; what gets the balance after it (a DiamondBalance), and a gift sent
     * also gives MSG_COMBO first.
     */
    public void translate(final MallTranslateAction.Request request, int what) {
        NetworkManager.post(manager, "MallTranslateAction", request, MallTranslateAction.Response.parser(),
                new Reply<MallTranslateAction.Response>(what) {
                    @Override
                    Object model(MallTranslateAction.Response response) {
                        // A combo count above zero sends MSG_COMBO from inside model. A count of 0
                        // sends none, and the purchase still answers under what.
                        if (response.getComboTimes() > 0) {
                            ComboGiftModel combo = new ComboGiftModel();
                            combo.setTransactionId(response.getTransactionId());
                            // The gift id is read from the request, which is why the request
                            // parameter is final and captured by the Reply.
                            combo.setGiftId(request.getGiftId());
                            combo.setComboTimes(response.getComboTimes());
                            manager.sendMessage(manager.obtainMessage(MSG_COMBO, combo));
                        }
                        // The answer under what is a DiamondBalance for every purchase kind, and
                        // for failures too. On failure AppConfig keeps its old diamond count.
                        return balance(response.getCode(), response.getDiamond());
                    }
                });
    }

    private static DiamondBalance balance(ResultResponse.Code code, long diamond) {
        DiamondBalance balance = new DiamondBalance();
        balance.code = code;
        balance.setDiamond(diamond);
        // Only a success writes AppConfig, so a failed reply's diamond value never replaces the
        // stored balance. The returned DiamondBalance still carries that value, together with the
        // code.
        if (code == ResultResponse.Code.SC_SUCCESS) {
            AppConfig.setDiamond(diamond);
        }
        return balance;
    }

    public void loadDiamond() {
        NetworkManager.post(manager, "DiamondGet", DiamondGet.Request.getDefaultInstance(), DiamondGet.Response.parser(),
                new Reply<DiamondGet.Response>(MSG_BALANCE) {
                    @Override
                    Object model(DiamondGet.Response response) {
                        // Through balance, a successful balance query also refreshes the count in
                        // AppConfig.
                        return balance(response.getCode(), response.getDiamond());
                    }
                });
    }

    public void loadRechargeConfig() {
        NetworkManager.post(manager, "RechargeConfig", RechargeConfig.Request.getDefaultInstance(), RechargeConfig.Response.parser(),
                new Reply<RechargeConfig.Response>(MSG_RECHARGE) {
                    @Override
                    Object model(RechargeConfig.Response response) {
                        // Groups keep the server's order, and each RechargeGroup is built from its
                        // protobuf group.
                        List<RechargeGroup> groups = new ArrayList<>();
                        for (RechargeConfig.Group group : response.getGroupsList()) {
                            groups.add(new RechargeGroup(group));
                        }
                        return groups;
                    }
                });
    }

    public void createOrder(final String channel, final int amount) {
        // RechargeOrder serves two purposes: createOrder sends op 1 with a channel and amount, and
        // checkOrder sends op 2 with an order id and receipt.
        NetworkManager.post(manager, "RechargeOrder", RechargeOrder.Request.newBuilder().setOp(1).setChannel(channel).setAmount(amount).build(),
                RechargeOrder.Response.parser(), new Reply<RechargeOrder.Response>(MSG_ORDER) {
                    @Override
                    Object model(RechargeOrder.Response response) {
                        // Any code other than success gives null under MSG_ORDER, so the receiver
                        // must check for null. The new OrderInfo starts with a null receipt and is
                        // not written to the database here.
                        return response.getCode() == ResultResponse.Code.SC_SUCCESS ? new OrderInfo(response.getOrderId(), channel, amount, null) : null;
                    }
                });
    }

    /** Asks whether a stored order was paid; the database keeps it only while it is unpaid. */
    public void checkOrder(final OrderInfo order) {
        RechargeOrder.Request request = RechargeOrder.Request.newBuilder().setOp(2).setOrderId(order.getOrderId())
                .setReceipt(order.getReceipt() == null ? "" : order.getReceipt()).build();
        NetworkManager.post(manager, "RechargeOrder", request, RechargeOrder.Response.parser(), new Reply<RechargeOrder.Response>(MSG_ORDER_CHECKED) {
            @Override
            Object model(RechargeOrder.Response response) {
                // Any code other than SC_ORDER_NOT_PAID deletes the stored order, success and
                // error codes alike, so only an unpaid answer keeps it for a later check.
                if (response.getCode() != ResultResponse.Code.SC_ORDER_NOT_PAID) {
                    DatabaseManager.getDaoSession().getOrderInfoDao().delete(order);
                }
                return balance(response.getCode(), response.getDiamond());
            }
        });
    }

    public void loadGiftBag() {
        NetworkManager.post(manager, "GiftBagGet", GiftBagGet.Request.getDefaultInstance(), GiftBagGet.Response.parser(),
                new Reply<GiftBagGet.Response>(MSG_BAG) {
                    @Override
                    Object model(GiftBagGet.Response response) {
                        GiftBagResponse bag = new GiftBagResponse();
                        bag.code = response.getCode();
                        bag.setCurrentTime(response.getCurrentTime());
                        // Bag gifts go through the same gift conversion as the catalogue, so they
                        // carry type, ownership and picture URLs the same way.
                        List<GiftModel> gifts = new ArrayList<>();
                        for (MallGiftList.GiftInfo info : response.getGiftsList()) {
                            gifts.add(gift(info));
                        }
                        bag.setGiftList(gifts);
                        List<GiftGridItem> items = new ArrayList<>();
                        // Each grid item copies its fields one by one. The gift id links it to a
                        // gift, and the amount and the receive and expire times belong to that
                        // slot.
                        for (GiftBagGet.GridItem grid : response.getItemsList()) {
                            GiftGridItem item = new GiftGridItem();
                            item.setGridId(grid.getGridId());
                            item.setGiftId(grid.getGiftId());
                            item.setAmount(grid.getAmount());
                            item.setReceiveTime(grid.getReceiveTime());
                            item.setExpireTime(grid.getExpireTime());
                            items.add(item);
                        }
                        bag.setItems(items);
                        return bag;
                    }
                });
    }

    public void loadRedPackets(long roomId) {
        NetworkManager.post(manager, "RedPacketList", RedPacketList.Request.newBuilder().setRoomId(roomId).build(), RedPacketList.Response.parser(),
                new Reply<RedPacketList.Response>(MSG_RED_PACKETS) {
                    @Override
                    Object model(RedPacketList.Response response) {
                        RedPacketDetail detail = new RedPacketDetail(1);
                        detail.code = response.getCode();
                        // The packets are set before convertRedPackets is called with the detail's
                        // own redPacketType.
                        detail.setRedPacketInfos(response.getRedPacketsList());
                        detail.convertRedPackets(detail.redPacketType);
                        detail.setUserInfo(response.getSender());
                        detail.setSendAmount(response.getSendAmount());
                        detail.setLeftAmount(response.getLeftAmount());
                        return detail;
                    }
                });
    }

    public void grabRedPacket(long roomId, final String transaction) {
        NetworkManager.post(manager, "RedPacketGrab", RedPacketGrab.Request.newBuilder().setRoomId(roomId).setRedpacketTransaction(transaction).build(),
                RedPacketGrab.Response.parser(), new Reply<RedPacketGrab.Response>(MSG_GRABBED) {
                    @Override
                    Object model(RedPacketGrab.Response response) {
                        RedpacketResponse grab = new RedpacketResponse();
                        grab.code = response.getCode();
                        // The error flag is true for every code except success, and it is set
                        // alongside the code itself.
                        grab.setError(response.getCode() != ResultResponse.Code.SC_SUCCESS);
                        grab.setRedpacketAmount(response.getAmount());
                        // balance also stores the count in AppConfig on success, and only the
                        // diamond number is kept in the grab answer.
                        grab.setUserAccount(balance(response.getCode(), response.getDiamond()).getDiamond());
                        // The transaction comes from the argument, so the answer names the packet
                        // that was asked for.
                        grab.setRedpacket(new RedpacketModel(transaction));
                        return grab;
                    }
                });
    }
}
