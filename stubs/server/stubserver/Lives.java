package stubserver;

import com.ixdevex.uplive.proto.BannerList;
import com.ixdevex.uplive.proto.LabelList;
import com.ixdevex.uplive.proto.LiveList;
import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.RoomComment;
import com.ixdevex.uplive.proto.RoomEnter;
import com.ixdevex.uplive.proto.UserFollow;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stub server's live rooms, seeded from data/lives.txt (its hosts become accounts): the
 * lists (hot, followed, by country, new, by language, users of a language), the language and
 * country labels, banners, entering a room (a user's first entry watches its live), its comments,
 * and following hosts. A room's guardian is its host's top guard (Profiles).
 */
class Lives {

    static class Room {
        long roomId;
        Accounts.Account host;
        String title;
        String country;
        int viewers;
        final Set<Long> watchers = new HashSet<>();
        final RoomComment.Response.Builder comments = RoomComment.Response.newBuilder();
    }

    final Map<Long, Room> rooms = new LinkedHashMap<>();
    private final List<LabelList.Response.Builder> labels = List.of(LabelList.Response.newBuilder(), LabelList.Response.newBuilder());
    private final List<String[]> banners = new ArrayList<>();

    void install(StubServer server) throws IOException {
        Accounts accounts = server.accounts;
        for (String line : Files.readAllLines(StubServer.DATA.resolve("lives.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("language") || f[0].equals("country")) {
                labels.get(f[0].equals("language") ? 0 : 1).addLabels(LabelList.Label.newBuilder().setCode(f[1]).setName(f[2]));
            } else if (f[0].equals("banner")) {
                banners.add(f);
            } else if (f[0].equals("room")) {
                Room room = new Room();
                room.host = accounts.create(null, null);
                room.host.nickname = f[1];
                room.host.language = f[2];
                room.country = f[3];
                room.title = f[4];
                room.viewers = Integer.parseInt(f[5]);
                room.roomId = 1001 + rooms.size();
                rooms.put(room.roomId, room);
            }
        }
        server.command("LiveList", (body, uid) -> {
            LiveList.Request r = LiveList.Request.parseFrom(body);
            LiveList.Response.Builder answer = LiveList.Response.newBuilder();
            if (r.getType() == 5) {
                for (Accounts.Account user : accounts.byUid.values()) {
                    if (speaks(user, r.getKey())) {
                        Room room = roomOf(user.uid);
                        answer.addLives(room != null ? info(room) : LiveList.LiveInfo.newBuilder()
                                .setUid(user.uid).setUsername(user.nickname).setLanguage(user.language).build());
                    }
                }
                return answer.build();
            }
            if (r.getType() == 1 && uid == 0) {
                return answer.setCode(Code.SC_SESSION_INVALID).build();
            }
            List<Room> shown = new ArrayList<>();
            for (Room room : rooms.values()) {
                if (r.getType() == 0 || r.getType() == 3
                        || r.getType() == 1 && accounts.byUid.get(uid).follows.contains(room.host.uid)
                        || r.getType() == 2 && room.country.equals(r.getKey())
                        || r.getType() == 4 && room.host.language.equals(r.getKey())) {
                    shown.add(room);
                }
            }
            shown.sort(r.getType() == 3 ? Comparator.comparingLong((Room room) -> -room.roomId)
                    : Comparator.comparingInt((Room room) -> -viewers(room)));
            for (Room room : shown) {
                answer.addLives(info(room));
            }
            return answer.build();
        });
        server.command("LabelList", (body, uid) -> labels.get(LabelList.Request.parseFrom(body).getLabelType()).build());
        server.command("BannerList", (body, uid) -> {
            BannerList.Request r = BannerList.Request.parseFrom(body);
            BannerList.Response.Builder answer = BannerList.Response.newBuilder();
            for (String[] banner : banners) {
                if (banner[1].equals(r.getTabType())) {
                    answer.addBanners(BannerList.Banner.newBuilder().setTitle(banner[2]).setUrl(server.url() + "web/" + banner[3]));
                }
            }
            return answer.build();
        });
        server.command("RoomEnter", (body, uid) -> {
            Room room = rooms.get(RoomEnter.Request.parseFrom(body).getRoomId());
            if (room == null) {
                return RoomEnter.Response.newBuilder().setCode(Code.SC_ROOM_NOT_EXIST).build();
            }
            if (uid != 0 && room.watchers.add(uid)) {
                server.profiles.record("watch", uid, room.host.uid, 1, room.title);
            }
            Profiles.Event guardian = server.profiles.guardian(room.host.uid);
            return RoomEnter.Response.newBuilder().setRoom(info(room)).setGuardian(guardian == null ? "" : accounts.byUid.get(guardian.from).nickname)
                    .setFollowing(uid != 0 && accounts.byUid.get(uid).follows.contains(room.host.uid)).build();
        });
        server.command("RoomComment", (body, uid) -> {
            RoomComment.Request r = RoomComment.Request.parseFrom(body);
            Room room = rooms.get(r.getRoomId());
            if (room == null) {
                return RoomComment.Response.newBuilder().setCode(Code.SC_ROOM_NOT_EXIST).build();
            }
            if (!r.getText().isEmpty() && uid == 0) {
                return room.comments.clone().setCode(Code.SC_SESSION_INVALID).build();
            }
            if (!r.getText().isEmpty()) {
                room.comments.addComments(RoomComment.Comment.newBuilder().setUsername(accounts.byUid.get(uid).nickname).setText(r.getText()));
            }
            return room.comments.build();
        });
        server.command("UserFollow", (body, uid) -> {
            UserFollow.Request r = UserFollow.Request.parseFrom(body);
            Code code = uid == 0 ? Code.SC_SESSION_INVALID
                    : r.getUid() == uid || !accounts.byUid.containsKey(r.getUid()) ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS && r.getFollow()) {
                accounts.byUid.get(uid).follows.add(r.getUid());
            } else if (code == Code.SC_SUCCESS) {
                accounts.byUid.get(uid).follows.remove(r.getUid());
            }
            return UserFollow.Response.newBuilder().setCode(code).build();
        });
    }

    /** Whether the user's language ("en" or a tag such as "en-US") is the given one. */
    private static boolean speaks(Accounts.Account user, String language) {
        return user.language.equals(language) || user.language.startsWith(language + "-");
    }

    private Room roomOf(long uid) {
        for (Room room : rooms.values()) {
            if (room.host.uid == uid) {
                return room;
            }
        }
        return null;
    }

    /** The seeded viewers and everyone who has entered. */
    static int viewers(Room room) {
        return room.viewers + room.watchers.size();
    }

    private static LiveList.LiveInfo info(Room room) {
        return LiveList.LiveInfo.newBuilder().setUid(room.host.uid).setRoomId(room.roomId).setUsername(room.host.nickname)
                .setTitle(room.title).setViewers(viewers(room)).setLanguage(room.host.language).setCountry(room.country).build();
    }
}
