package stubserver;

import com.ixdevex.uplive.proto.ChatCommon;
import com.ixdevex.uplive.proto.ChatList;
import com.ixdevex.uplive.proto.ChatMessages;
import com.ixdevex.uplive.proto.ChatSend;
import com.ixdevex.uplive.proto.FriendAccept;
import com.ixdevex.uplive.proto.FriendApply;
import com.ixdevex.uplive.proto.FriendList;
import com.ixdevex.uplive.proto.GroupCreate;
import com.ixdevex.uplive.proto.GroupList;
import com.ixdevex.uplive.proto.GroupUpdate;
import com.ixdevex.uplive.proto.ResultResponse.Code;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's chat: friend requests (to a user id, UpLive code or nickname) and friends, messages
 * between users and in groups, each user's conversations, groups (create, rename, add and remove
 * members, list) and the VIP service users. It starts with one VIP service account, which can
 * sign in as vip-service@uplive.example with the password service1 to answer.
 */
class Chats {

    static class Group {
        long id;
        String name;
        final List<Long> members = new ArrayList<>();
    }

    static class Line {
        long id;
        long from;
        long to;
        long group;
        String text;
    }

    private final Map<Long, Set<Long>> friends = new HashMap<>();
    private final Map<Long, Set<Long>> requests = new HashMap<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final List<Long> vipService = new ArrayList<>();
    private Accounts accounts;
    private long nextId = 1;

    void install(StubServer server) {
        accounts = server.accounts;
        Accounts.Account service = accounts.create("vip-service@uplive.example", "service1");
        service.nickname = "UpLive Service";
        vipService.add(service.uid);
        server.command("FriendList", (body, uid) -> {
            FriendList.Response.Builder r = FriendList.Response.newBuilder().setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_SUCCESS);
            if (uid != 0) {
                set(friends, uid).forEach(friend -> r.addFriends(user(friend)));
                set(requests, uid).forEach(from -> r.addRequests(user(from)));
                vipService.forEach(helper -> r.addVipServiceUsers(user(helper)));
            }
            return r.build();
        });
        server.command("FriendApply", (body, uid) -> {
            String keyword = FriendApply.Request.parseFrom(body).getKeyword().trim();
            Accounts.Account found = accounts.byUid.values().stream().filter(a -> !keyword.isEmpty() && (keyword.equals(String.valueOf(a.uid))
                    || keyword.equals(a.nickname) || keyword.equalsIgnoreCase(a.upliveCode))).findFirst().orElse(null);
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : found == null ? Code.SC_ACCOUNT_NOT_EXIST : found.uid == uid ? Code.SC_PARAM_ERROR
                    : set(friends, uid).contains(found.uid) ? Code.SC_FRIEND_ALREADY : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS) {
                set(requests, found.uid).add(uid);
            }
            return FriendApply.Response.newBuilder().setCode(code).build();
        });
        server.command("FriendAccept", (body, uid) -> {
            long from = FriendAccept.Request.parseFrom(body).getUid();
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : set(requests, uid).remove(from) ? Code.SC_SUCCESS : Code.SC_PARAM_ERROR;
            if (code == Code.SC_SUCCESS) {
                set(friends, uid).add(from);
                set(friends, from).add(uid);
                set(requests, from).remove(uid);
            }
            return FriendAccept.Response.newBuilder().setCode(code).build();
        });
        server.command("ChatSend", (body, uid) -> {
            ChatSend.Request r = ChatSend.Request.parseFrom(body);
            Code code = check(uid, r.getUid(), r.getGroupId());
            if (code == Code.SC_SUCCESS && r.getText().trim().isEmpty()) {
                code = Code.SC_PARAM_ERROR;
            }
            if (code == Code.SC_SUCCESS) {
                Line line = new Line();
                line.id = nextId++;
                line.from = uid;
                line.to = r.getUid();
                line.group = r.getGroupId();
                line.text = r.getText();
                lines.add(line);
            }
            return ChatSend.Response.newBuilder().setCode(code).build();
        });
        server.command("ChatMessages", (body, uid) -> {
            ChatMessages.Request r = ChatMessages.Request.parseFrom(body);
            ChatMessages.Response.Builder answer = ChatMessages.Response.newBuilder().setCode(check(uid, r.getUid(), r.getGroupId()));
            if (answer.getCode() == Code.SC_SUCCESS) {
                for (Line line : lines) {
                    if (line.id > r.getAfterId() && (r.getGroupId() != 0 ? line.group == r.getGroupId()
                            : line.group == 0 && (line.from == uid && line.to == r.getUid() || line.from == r.getUid() && line.to == uid))) {
                        answer.addMessages(ChatCommon.ChatMessage.newBuilder().setId(line.id).setFromUid(line.from)
                                .setFromNickname(user(line.from).getNickname()).setText(line.text));
                    }
                }
                if (r.getGroupId() != 0) {
                    answer.setGroup(group(groups.get(r.getGroupId())));
                } else {
                    answer.setUser(user(r.getUid()));
                }
            }
            return answer.build();
        });
        server.command("ChatList", (body, uid) -> {
            Map<String, Line> latest = new LinkedHashMap<>();
            for (int i = lines.size() - 1; i >= 0; i--) {
                Line line = lines.get(i);
                if (line.group != 0 ? groups.containsKey(line.group) && groups.get(line.group).members.contains(uid) : line.from == uid || line.to == uid) {
                    latest.putIfAbsent(line.group != 0 ? "g" + line.group : "u" + (line.from == uid ? line.to : line.from), line);
                }
            }
            ChatList.Response.Builder answer = ChatList.Response.newBuilder().setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_SUCCESS);
            latest.forEach((key, line) -> {
                ChatCommon.Conversation.Builder conversation = ChatCommon.Conversation.newBuilder().setLastText(line.text);
                if (line.group != 0) {
                    conversation.setGroup(group(groups.get(line.group)));
                } else {
                    conversation.setUser(user(line.from == uid ? line.to : line.from));
                }
                answer.addConversations(conversation);
            });
            return answer.build();
        });
        server.command("GroupCreate", (body, uid) -> {
            GroupCreate.Request r = GroupCreate.Request.parseFrom(body);
            GroupCreate.Response.Builder answer = GroupCreate.Response.newBuilder()
                    .setCode(uid == 0 ? Code.SC_SESSION_INVALID : !validName(r.getName()) ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS);
            if (answer.getCode() == Code.SC_SUCCESS) {
                Group group = new Group();
                group.id = nextId++;
                group.name = r.getName().trim();
                group.members.add(uid);
                r.getUidsList().forEach(member -> addMember(group, member));
                groups.put(group.id, group);
                answer.setGroup(group(group));
            }
            return answer.build();
        });
        server.command("GroupList", (body, uid) -> {
            GroupList.Response.Builder answer = GroupList.Response.newBuilder().setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_SUCCESS);
            groups.values().stream().filter(group -> group.members.contains(uid)).forEach(group -> answer.addGroups(group(group)));
            return answer.build();
        });
        server.command("GroupUpdate", (body, uid) -> {
            GroupUpdate.Request r = GroupUpdate.Request.parseFrom(body);
            Group group = groups.get(r.getGroupId());
            GroupUpdate.Response.Builder answer = GroupUpdate.Response.newBuilder().setCode(uid == 0 ? Code.SC_SESSION_INVALID
                    : group == null || !group.members.contains(uid) ? Code.SC_GROUP_NOT_MEMBER
                    : !r.getName().isEmpty() && !validName(r.getName()) ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS);
            if (answer.getCode() == Code.SC_SUCCESS) {
                if (!r.getName().isEmpty()) {
                    group.name = r.getName().trim();
                }
                r.getAddUidsList().forEach(member -> addMember(group, member));
                group.members.removeAll(r.getRemoveUidsList());
                if (group.members.isEmpty()) {
                    groups.remove(group.id);
                }
                answer.setGroup(group(group));
            }
            return answer.build();
        });
    }

    /** Whether the user may talk to the other user, or in the group when there is one. */
    private Code check(long uid, long peer, long groupId) {
        if (uid == 0) {
            return Code.SC_SESSION_INVALID;
        }
        if (groupId != 0) {
            return groups.containsKey(groupId) && groups.get(groupId).members.contains(uid) ? Code.SC_SUCCESS : Code.SC_GROUP_NOT_MEMBER;
        }
        return accounts.byUid.containsKey(peer) ? Code.SC_SUCCESS : Code.SC_ACCOUNT_NOT_EXIST;
    }

    private static boolean validName(String name) {
        return !name.trim().isEmpty() && name.trim().length() <= 20;
    }

    private void addMember(Group group, long uid) {
        if (accounts.byUid.containsKey(uid) && !group.members.contains(uid)) {
            group.members.add(uid);
        }
    }

    private static Set<Long> set(Map<Long, Set<Long>> map, long uid) {
        return map.computeIfAbsent(uid, key -> new LinkedHashSet<>());
    }

    /** A user as others see them: their nickname, or "User UID" until they choose one. */
    private ChatCommon.User user(long uid) {
        String nickname = accounts.byUid.get(uid).nickname;
        return ChatCommon.User.newBuilder().setUid(uid).setNickname(nickname.isEmpty() ? "User " + uid : nickname).build();
    }

    private ChatCommon.Group group(Group group) {
        ChatCommon.Group.Builder answer = ChatCommon.Group.newBuilder().setGroupId(group.id).setName(group.name);
        group.members.forEach(member -> answer.addMembers(user(member)));
        return answer.build();
    }
}
