package stubserver;

import com.google.protobuf.ByteString;
import com.ixdevex.garuda.chatroom.proto.ConnectorSystem;
import com.ixdevex.garuda.chatroom.proto.Constant;
import com.ixdevex.uplive.proto.BaseUserInfoOuterClass.BaseUserInfo;
import com.ixdevex.uplive.proto.DiamondGet;
import com.ixdevex.uplive.proto.GiftBagGet;
import com.ixdevex.uplive.proto.MallGiftList;
import com.ixdevex.uplive.proto.MallTranslateAction;
import com.ixdevex.uplive.proto.RechargeConfig;
import com.ixdevex.uplive.proto.RechargeOrder;
import com.ixdevex.uplive.proto.RedPacketGrab;
import com.ixdevex.uplive.proto.RedPacketInfoOuterClass.RedPacketInfo;
import com.ixdevex.uplive.proto.RedPacketList;
import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.RoomAnchorDisabledGet;
import com.ixdevex.uplive.proto.RoomAnchorStart;
import com.ixdevex.uplive.proto.RoomAnchorStop;
import com.ixdevex.uplive.proto.RoomCommonUserlist;
import com.ixdevex.uplive.proto.RoomLiveStatusGet;
import com.ixdevex.uplive.proto.RoomNoticeGet;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's gifts and diamonds, on top of its live rooms (seeded from data/gifts.txt):
 * the gift catalogue, purchases in a room (a gift's diamonds leave the sender and reach the room's
 * host as U-coin income (Profiles), counted in combos; free gifts wait their time; red packets
 * split diamonds into shares to grab; the room's list names the newest one's sender and amounts),
 * balances, the ways to buy diamonds and orders (which no payment ever pays), gift bags,
 * room users with their label badges, the guardian's notice, and going live as an anchor.
 */
class Gifts extends Lives {

    static class RedPacket {
        String transaction;
        long sender;
        int total;
        int shares;
        int left;
        long beginTime;
        long effectiveTime;
        final Set<Long> grabbed = new HashSet<>();
    }

    private final MallGiftList.Response.Builder catalogue = MallGiftList.Response.newBuilder();
    private final Map<Integer, MallGiftList.GiftInfo> gifts = new HashMap<>();
    private final Map<String, RechargeConfig.Group.Builder> recharge = new LinkedHashMap<>();
    private final List<String[]> bagSeed = new ArrayList<>();
    private final Map<Long, GiftBagGet.Response.Builder> bags = new HashMap<>();
    private final Map<Long, Long> diamonds = new HashMap<>();
    private final Map<Long, Long> received = new HashMap<>();
    private final Map<Long, Long> lastFreeGift = new HashMap<>();
    private final Map<String, Integer> combos = new HashMap<>();
    private final Map<Long, List<RedPacket>> redPackets = new HashMap<>();
    private final Map<String, Long> orders = new HashMap<>();
    private final Map<Long, Integer> lives = new HashMap<>();
    private final Set<Long> ended = new HashSet<>();
    private final RoomCommonUserlist.Response.Builder labels = RoomCommonUserlist.Response.newBuilder();
    private long startBalance;
    private int transactions;
    private StubServer server;

    @Override
    void install(StubServer server) throws IOException {
        super.install(server);
        this.server = server;
        Accounts accounts = server.accounts;
        for (String line : Files.readAllLines(StubServer.DATA.resolve("gifts.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("balance")) {
                startBalance = Long.parseLong(f[1]);
            } else if (f[0].equals("tab")) {
                catalogue.addGroups(MallGiftList.GiftGroup.newBuilder().setId(Integer.parseInt(f[1])).setName(f[2]));
            } else if (f[0].equals("gift")) {
                MallGiftList.GiftInfo.Builder gift = MallGiftList.GiftInfo.newBuilder().setGiftId(Integer.parseInt(f[1])).setName(f[2])
                        .setPrice(Integer.parseInt(f[3])).setType(Integer.parseInt(f[4])).setShowType(Integer.parseInt(f[5]))
                        .setTimeLimit(Integer.parseInt(f[6])).setLimited(f[7].equals("1")).setOwned(true).setCanCombo(true);
                if (!f[8].isEmpty()) {
                    gift.addResources(MallGiftList.GiftResourceInfo.newBuilder().setType(1).setUrl(server.url() + "static/" + f[8]));
                }
                gifts.put(gift.getGiftId(), gift.build());
                catalogue.getGroupsBuilder(catalogue.getGroupsCount() - 1).addGifts(gift);
            } else if (f[0].equals("bag")) {
                bagSeed.add(f);
            } else if (f[0].equals("recharge")) {
                RechargeConfig.Group.Builder group = recharge.computeIfAbsent(f[1], code -> RechargeConfig.Group.newBuilder().setCode(code).setName(f[2]));
                RechargeConfig.Config config = RechargeConfig.Config.newBuilder().setAmount(Integer.parseInt(f[5]))
                        .setMoney(Long.parseLong(f[6])).setCurrencySymbol(f[7]).build();
                if (f[3].isEmpty()) {
                    group.addConfigs(config);
                } else {
                    RechargeConfig.Channel.Builder channel = null;
                    for (RechargeConfig.Channel.Builder c : group.getChannelsBuilderList()) {
                        channel = c.getCode().equals(f[3]) ? c : channel;
                    }
                    (channel != null ? channel : group.addChannelsBuilder().setCode(f[3]).setName(f[4])).addConfigs(config);
                }
            } else if (f[0].equals("label")) {
                labels.addLabels(RoomCommonUserlist.LabelConfig.newBuilder().setCode(f[1]).setIcon(server.url() + "static/" + f[2]));
            }
        }
        server.command("MallGiftList", (body, uid) -> catalogue.build());
        server.command("DiamondGet", (body, uid) -> DiamondGet.Response.newBuilder()
                .setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_SUCCESS).setDiamond(balance(uid)).build());
        server.command("MallTranslateAction", (body, uid) -> {
            MallTranslateAction.Request r = MallTranslateAction.Request.parseFrom(body);
            MallTranslateAction.Response.Builder answer = MallTranslateAction.Response.newBuilder();
            Room room = rooms.get((long) r.getRoomId());
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : room == null ? Code.SC_ROOM_NOT_EXIST : r.getOpType() == 1 ? sendGift(uid, room, r, answer)
                    : r.getOpType() == 2 ? sendRedPacket(uid, room, r) : Code.SC_PARAM_ERROR;
            return answer.setCode(code).setDiamond(balance(uid)).build();
        });
        server.command("RechargeConfig", (body, uid) -> {
            RechargeConfig.Response.Builder answer = RechargeConfig.Response.newBuilder();
            recharge.values().forEach(answer::addGroups);
            return answer.build();
        });
        server.command("RechargeOrder", (body, uid) -> {
            RechargeOrder.Request r = RechargeOrder.Request.parseFrom(body);
            if (uid == 0) {
                return RechargeOrder.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            if (r.getOp() == 1) {
                String id = "order" + (orders.size() + 1);
                orders.put(id, uid);
                return RechargeOrder.Response.newBuilder().setOrderId(id).build();
            }
            Code code = Long.valueOf(uid).equals(orders.get(r.getOrderId())) ? Code.SC_ORDER_NOT_PAID : Code.SC_ORDER_NOT_EXIST;
            return RechargeOrder.Response.newBuilder().setCode(code).setOrderId(r.getOrderId()).setDiamond(balance(uid)).build();
        });
        server.command("GiftBagGet", (body, uid) -> {
            if (uid == 0) {
                return GiftBagGet.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            return bags.computeIfAbsent(uid, this::newBag).setCurrentTime(System.currentTimeMillis()).build();
        });
        server.command("RedPacketList", (body, uid) -> {
            RedPacketList.Response.Builder answer = RedPacketList.Response.newBuilder();
            for (RedPacket packet : redPackets.getOrDefault(RedPacketList.Request.parseFrom(body).getRoomId(), List.of())) {
                if (packet.left > 0) {
                    if (answer.getRedPacketsCount() == 0) {
                        answer.setSender(BaseUserInfo.newBuilder().setUid(packet.sender).setNickname(accounts.byUid.get(packet.sender).nickname))
                                .setSendAmount(packet.total).setLeftAmount(packet.left);
                    }
                    answer.addRedPackets(RedPacketInfo.newBuilder().setRedpacketTransaction(packet.transaction)
                            .setBeginTime(packet.beginTime).setEffectiveTime(packet.effectiveTime));
                }
            }
            return answer.build();
        });
        server.command("RedPacketGrab", (body, uid) -> {
            RedPacketGrab.Request r = RedPacketGrab.Request.parseFrom(body);
            RedPacket packet = null;
            for (RedPacket p : redPackets.getOrDefault(r.getRoomId(), List.of())) {
                packet = p.transaction.equals(r.getRedpacketTransaction()) ? p : packet;
            }
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : packet == null ? Code.SC_PARAM_ERROR : packet.grabbed.contains(uid)
                    ? Code.SC_RED_PACKET_GRABBED : packet.left == 0 ? Code.SC_RED_PACKET_EMPTY : Code.SC_SUCCESS;
            long amount = 0;
            if (code == Code.SC_SUCCESS) {
                amount = packet.shares - packet.grabbed.size() == 1 ? packet.left : packet.total / packet.shares;
                packet.grabbed.add(uid);
                packet.left -= amount;
                diamonds.put(uid, balance(uid) + amount);
            }
            return RedPacketGrab.Response.newBuilder().setCode(code).setAmount(amount).setDiamond(balance(uid)).build();
        });
        server.command("RoomCommonUserlist", (body, uid) -> {
            Room room = rooms.get(RoomCommonUserlist.Request.parseFrom(body).getRoomId());
            if (room == null) {
                return RoomCommonUserlist.Response.newBuilder().setCode(Code.SC_ROOM_NOT_EXIST).build();
            }
            RoomCommonUserlist.Response.Builder answer = labels.clone().setPeoples(viewers(room));
            for (long watcher : room.watchers) {
                Accounts.Account user = accounts.byUid.get(watcher);
                String label = user.guest ? "guest" : "member";
                answer.addUsers(RoomCommonUserlist.ChatroomUserInfo.newBuilder().setUId(watcher).setUserSex(user.gender)
                        .setAcceptLanguage(user.language).setLabelHighest(label).addUserLabels(label)
                        .setUType((user.guest ? Constant.UserType.GUEST : Constant.UserType.NORMAL).getNumber()));
            }
            return answer.build();
        });
        server.command("RoomNoticeGet", (body, uid) -> {
            Room room = rooms.get(RoomNoticeGet.Request.parseFrom(body).getRoomId());
            RoomNoticeGet.Response.Builder answer = RoomNoticeGet.Response.newBuilder();
            Profiles.Event guardian = room == null ? null : server.profiles.guardian(room.host.uid);
            if (guardian != null) {
                answer.addNotices(ConnectorSystem.SystemNotice.newBuilder().setMoney(guardian.amount)
                        .setUserInfo(Constant.UserInfo.newBuilder().setUserName(accounts.byUid.get(guardian.from).nickname)));
            }
            return answer.setCode(room == null ? Code.SC_ROOM_NOT_EXIST : Code.SC_SUCCESS).build();
        });
        installAnchors(server);
    }

    private void installAnchors(StubServer server) {
        Accounts accounts = server.accounts;
        server.command("RoomAnchorDisabledGet", (body, uid) -> {
            Accounts.Account user = accounts.byUid.get(uid);
            RoomAnchorDisabledGet.Response.Builder answer = RoomAnchorDisabledGet.Response.newBuilder()
                    .setLiveTimes(lives.getOrDefault(uid, 0)).setMoneyTotal(received.getOrDefault(uid, 0L));
            for (Room room : rooms.values()) {
                answer.setPeoples(answer.getPeoples() + (room.host.uid == uid ? room.watchers.size() : 0));
            }
            return user == null || user.guest ? answer.setStatus(RoomAnchorDisabledGet.Status.DISABLED)
                    .setDisabledDesc("Guests cannot go live; sign up to go live").build() : answer.build();
        });
        server.command("RoomAnchorStart", (body, uid) -> {
            Accounts.Account user = accounts.byUid.get(uid);
            if (user == null || user.guest) {
                return RoomAnchorStart.Response.newBuilder().setCode(user == null ? Code.SC_SESSION_INVALID : Code.SC_ANCHOR_DISABLED).build();
            }
            Room room = new Room();
            room.host = user;
            room.title = RoomAnchorStart.Request.parseFrom(body).getTitle();
            room.country = "";
            room.roomId = 1001 + rooms.size() + ended.size();
            rooms.put(room.roomId, room);
            lives.merge(uid, 1, Integer::sum);
            return RoomAnchorStart.Response.newBuilder().setRoomId(room.roomId).build();
        });
        server.command("RoomAnchorStop", (body, uid) -> {
            long roomId = RoomAnchorStop.Request.parseFrom(body).getRoomId();
            Room room = rooms.get(roomId);
            Code code = room == null ? Code.SC_ROOM_NOT_EXIST : room.host.uid != uid ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS) {
                rooms.remove(roomId);
                ended.add(roomId);
            }
            return RoomAnchorStop.Response.newBuilder().setCode(code).build();
        });
        server.command("RoomLiveStatusGet", (body, uid) -> {
            long roomId = RoomLiveStatusGet.Request.parseFrom(body).getRoomId();
            boolean live = rooms.containsKey(roomId);
            return RoomLiveStatusGet.Response.newBuilder().setCode(live || ended.contains(roomId) ? Code.SC_SUCCESS : Code.SC_ROOM_NOT_EXIST)
                    .setStatus(live ? RoomLiveStatusGet.Status.LIVE : RoomLiveStatusGet.Status.ENDED)
                    .setPushUrl(ByteString.copyFromUtf8(live ? "rtmp://localhost/live/" + roomId : "")).build();
        });
    }

    void credit(long uid, long amount) {
        diamonds.put(uid, balance(uid) + amount);
    }

    private long balance(long uid) {
        return uid == 0 ? 0 : diamonds.computeIfAbsent(uid, u -> startBalance);
    }

    /** A gift from the user to the room's host; a free gift waits its time since the user's last. */
    private Code sendGift(long uid, Room room, MallTranslateAction.Request r, MallTranslateAction.Response.Builder answer) {
        MallGiftList.GiftInfo gift = gifts.get(r.getGiftId());
        if (gift == null || r.getAmount() < 1) {
            return Code.SC_GIFT_NOT_EXIST;
        }
        long now = System.currentTimeMillis();
        long cost = (long) gift.getPrice() * r.getAmount();
        if (gift.getLimited() && now - lastFreeGift.getOrDefault(uid, 0L) < gift.getTimeLimit() * 1000L) {
            return Code.SC_FREE_GIFT_NOT_READY;
        }
        if (balance(uid) < cost) {
            return Code.SC_DIAMOND_NOT_ENOUGH;
        }
        if (gift.getLimited()) {
            lastFreeGift.put(uid, now);
        }
        diamonds.put(uid, balance(uid) - cost);
        received.merge(room.host.uid, cost, Long::sum);
        server.profiles.record("gift", uid, room.host.uid, cost, "");
        int combo = combos.merge(uid + ":" + gift.getGiftId() + ":" + r.getSendTime(), 1, Integer::sum);
        answer.setTransactionId("t" + ++transactions).setComboTimes(combo);
        return Code.SC_SUCCESS;
    }

    private Code sendRedPacket(long uid, Room room, MallTranslateAction.Request r) {
        if (r.getSplitNum() < 1 || r.getTotalAmount() < r.getSplitNum()) {
            return Code.SC_PARAM_ERROR;
        }
        if (balance(uid) < r.getTotalAmount()) {
            return Code.SC_DIAMOND_NOT_ENOUGH;
        }
        diamonds.put(uid, balance(uid) - r.getTotalAmount());
        RedPacket packet = new RedPacket();
        packet.transaction = "r" + ++transactions;
        packet.sender = uid;
        packet.total = r.getTotalAmount();
        packet.left = r.getTotalAmount();
        packet.shares = r.getSplitNum();
        packet.beginTime = System.currentTimeMillis();
        packet.effectiveTime = packet.beginTime + r.getEffectiveTime() * 1000;
        redPackets.computeIfAbsent(room.roomId, id -> new ArrayList<>()).add(0, packet);
        return Code.SC_SUCCESS;
    }

    /** A new user's bag: the seeded gifts, got an hour apart, each valid its days. */
    private GiftBagGet.Response.Builder newBag(long uid) {
        GiftBagGet.Response.Builder bag = GiftBagGet.Response.newBuilder();
        long now = System.currentTimeMillis();
        Set<Integer> listed = new HashSet<>();
        for (String[] f : bagSeed) {
            long got = now - bag.getItemsCount() * 3600_000L;
            int giftId = Integer.parseInt(f[1]);
            bag.addItems(GiftBagGet.GridItem.newBuilder().setGridId("grid" + (bag.getItemsCount() + 1)).setGiftId(giftId)
                    .setAmount(Integer.parseInt(f[2])).setReceiveTime(got).setExpireTime(got + Long.parseLong(f[3]) * 86400_000L));
            if (listed.add(giftId)) {
                bag.addGifts(gifts.get(giftId));
            }
        }
        return bag;
    }
}
