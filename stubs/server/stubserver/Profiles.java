package stubserver;

import com.ixdevex.uplive.proto.IncomeList;
import com.ixdevex.uplive.proto.IncomeRedeem;
import com.ixdevex.uplive.proto.PhotoUpload;
import com.ixdevex.uplive.proto.ProfileGet;
import com.ixdevex.uplive.proto.ProfileRecord;
import com.ixdevex.uplive.proto.RankList;
import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.UserList;
import com.ixdevex.uplive.proto.UserListEdit;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stub server's profiles and what is counted from what users do: gifts and guardianships of
 * diamonds to hosts, game scores and watched lives (seeded from data/profiles.txt, added to by
 * record()), giving the ranks, grades, income and watch history; with follows, blacklists, rank
 * cloaking, and U-coins redeemed for diamonds or withdrawn; and the users' photos (under /photos/).
 */
class Profiles {

    /** Diamonds given that make VIP grades 1 to 4; rank cloaking takes VIP grade 1. */
    static final long[] VIP_SPENT = {1000, 5000, 20000, 50000};
    private static final int LIST_PAGE = 50;

    /** Something a user did: a "gift" or "guard" of diamonds to a host, a "game" score, a "watch" of a host's live. */
    static class Event {
        String kind;
        long from;
        long to;
        long amount;
        long time;
        String title;
    }

    private final List<Event> events = new ArrayList<>();
    private final Map<Long, Set<Long>> blacklists = new HashMap<>();
    /** For each user, the hosts in whose ranks the user shows as a mystery user. */
    private final Map<Long, Set<Long>> cloaks = new HashMap<>();
    /** Redeem (type 1) and withdraw (type 2) records by "uid:type", newest first. */
    private final Map<String, List<IncomeList.Record>> records = new HashMap<>();
    private final Map<String, IncomeRedeem.Response> requests = new HashMap<>();
    /** Each user's photos, newest (the avatar) first, by their paths; the pictures by path. */
    private final Map<Long, List<String>> photos = new HashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private Accounts accounts;

    void install(StubServer server) throws IOException {
        accounts = server.accounts;
        server.profiles = this;
        seed();
        server.command("ProfileGet", (body, uid) -> {
            Accounts.Account account = accounts.byUid.get(ProfileGet.Request.parseFrom(body).getUid());
            return account == null ? ProfileGet.Response.newBuilder().setCode(Code.SC_ACCOUNT_NOT_EXIST).build()
                    : ProfileGet.Response.newBuilder().setProfile(profile(account, uid)).build();
        });
        server.command("UserList", (body, uid) -> {
            UserList.Request r = UserList.Request.parseFrom(body);
            if (uid == 0) {
                return UserList.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            List<ProfileGet.Profile> users = users(r.getType(), r.getQuery(), uid);
            return UserList.Response.newBuilder().addAllUsers(page(users, r.getPage(), LIST_PAGE)).build();
        });
        server.command("UserListEdit", (body, uid) -> {
            UserListEdit.Request r = UserListEdit.Request.parseFrom(body);
            Set<Long> list = r.getType() == 3 ? set(blacklists, uid) : r.getType() == 6 ? set(cloaks, uid) : null;
            Code code = uid == 0 ? Code.SC_SESSION_INVALID : list == null ? Code.SC_PARAM_ERROR : Code.SC_SUCCESS;
            if (code == Code.SC_SUCCESS && r.getAll()) {
                list.clear();
            } else if (code == Code.SC_SUCCESS && r.getAdd()) {
                code = r.getUid() == uid || !accounts.byUid.containsKey(r.getUid()) ? Code.SC_PARAM_ERROR
                        : r.getType() == 6 && vip(uid) < 1 ? Code.SC_RANK_NO_RIGHT : Code.SC_SUCCESS;
                if (code == Code.SC_SUCCESS) {
                    list.add(r.getUid());
                }
            } else if (code == Code.SC_SUCCESS) {
                list.remove(r.getUid());
            }
            return UserListEdit.Response.newBuilder().setCode(code).build();
        });
        server.command("RankList", (body, uid) -> rank(RankList.Request.parseFrom(body), server.url() + "web/game"));
        installIncome(server);
        server.command("PhotoUpload", (body, uid) -> {
            PhotoUpload.Request r = PhotoUpload.Request.parseFrom(body);
            if (uid == 0) {
                return PhotoUpload.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            String path = "photos/" + uid + "-" + pictures.size() + ".jpg";
            pictures.put(path, r.getPhoto().toByteArray());
            photos.computeIfAbsent(uid, key -> new ArrayList<>()).add(0, path);
            return PhotoUpload.Response.newBuilder().build();
        });
        server.context("/photos/", exchange -> {
            byte[] picture = pictures.get(exchange.getRequestURI().getPath().substring(1));
            StubServer.send(exchange, picture == null ? 404 : 200, "image/jpeg", picture == null ? new byte[0] : picture);
        });
        server.command("ProfileRecord", (body, uid) -> {
            if (uid == 0) {
                return ProfileRecord.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            int vip = vip(uid);
            return ProfileRecord.Response.newBuilder().setGrade(grade(uid)).setExp(exp(uid)).setNextExp(grade(uid) * 100L)
                    .setVip(vip).setSpent(sum("gift guard", uid, 0)).setNextSpent(vip < VIP_SPENT.length ? VIP_SPENT[vip] : 0)
                    .setFollows(accounts.byUid.get(uid).follows.size()).setFans(fans(uid))
                    .setWatched(sum("watch", uid, 0)).setReceived(sum("gift guard", 0, uid)).setUcoin(ucoin(uid)).build();
        });
    }

    /** For the other areas: a user did something counted, now (kind as in Event; title for a watch). */
    void record(String kind, long from, long to, long amount, String title) {
        Event event = new Event();
        event.kind = kind;
        event.from = from;
        event.to = to;
        event.amount = amount;
        event.time = System.currentTimeMillis();
        event.title = title;
        events.add(event);
    }

    /** The user who has guarded the host with the most diamonds (from) and those diamonds (amount); null for none. */
    Event guardian(long host) {
        Map<Long, Long> guards = new HashMap<>();
        for (Event event : events) {
            if (event.kind.equals("guard") && event.to == host) {
                guards.merge(event.from, event.amount, Long::sum);
            }
        }
        Event top = null;
        for (Map.Entry<Long, Long> guard : guards.entrySet()) {
            if (top == null || guard.getValue() > top.amount) {
                top = new Event();
                top.from = guard.getKey();
                top.amount = guard.getValue();
            }
        }
        return top;
    }

    /** Users (those already made, as the live rooms' hosts, by nickname; with a password for those one
     * can log in as), follows, and events some minutes ago. */
    private void seed() throws IOException {
        Map<String, Long> byNickname = new HashMap<>();
        for (Accounts.Account account : accounts.byUid.values()) {
            byNickname.putIfAbsent(account.nickname, account.uid);
        }
        for (String line : Files.readAllLines(StubServer.DATA.resolve("profiles.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("user")) {
                Accounts.Account account = byNickname.containsKey(f[3]) ? accounts.byUid.get(byNickname.get(f[3])) : accounts.create(null, null);
                if (!f[1].isEmpty()) {
                    account.name = f[1];
                    account.password = f[2];
                    accounts.byName.put(f[1], account);
                }
                account.nickname = f[3];
                account.signature = f[4];
                account.gender = Integer.parseInt(f[5]);
                byNickname.put(f[3], account.uid);
            } else if (f[0].equals("follow")) {
                accounts.byUid.get(byNickname.get(f[1])).follows.add(byNickname.get(f[2]));
            } else if (f.length == 6 && !line.startsWith("#")) {
                record(f[0], byNickname.get(f[1]), f[2].isEmpty() ? 0 : byNickname.get(f[2]), Long.parseLong(f[3]), f[5]);
                events.get(events.size() - 1).time -= Long.parseLong(f[4]) * 60000;
            }
        }
    }

    private ProfileGet.Profile profile(Accounts.Account account, long viewer) {
        Accounts.Account seer = accounts.byUid.get(viewer);
        return ProfileGet.Profile.newBuilder().setUid(account.uid).setNickname(account.nickname).setSignature(account.signature)
                .setUpliveCode(account.upliveCode).setGender(account.gender).setGrade(grade(account.uid))
                .setFollows(account.follows.size()).setFans(fans(account.uid))
                .setFollowed(seer != null && seer.follows.contains(account.uid))
                .setBlocked(set(blacklists, viewer).contains(account.uid))
                .addAllPhotos(photos.getOrDefault(account.uid, Collections.emptyList())).build();
    }

    /** How many users follow the user. */
    private int fans(long uid) {
        return (int) accounts.byUid.values().stream().filter(account -> account.follows.contains(uid)).count();
    }

    /** The user's list of the type (see UserList.Request). */
    private List<ProfileGet.Profile> users(int type, String query, long uid) {
        List<ProfileGet.Profile> users = new ArrayList<>();
        Set<Long> listed = type == 1 ? accounts.byUid.get(uid).follows : type == 3 ? set(blacklists, uid)
                : type == 6 ? set(cloaks, uid) : new HashSet<Long>();
        for (Accounts.Account account : accounts.byUid.values()) {
            boolean found = type == 5 && account.uid != uid && !account.guest && !query.isEmpty()
                    && (account.nickname.toLowerCase().contains(query.toLowerCase())
                    || account.upliveCode.equalsIgnoreCase(query) || String.valueOf(account.uid).equals(query));
            if (listed.contains(account.uid) || found || type == 2 && account.follows.contains(uid)) {
                users.add(profile(account, uid));
            }
        }
        if (type == 4) {
            for (int i = events.size() - 1; i >= 0; i--) {
                Event event = events.get(i);
                if (event.kind.equals("watch") && event.from == uid) {
                    users.add(profile(accounts.byUid.get(event.to), uid).toBuilder().setTitle(event.title).setTime(event.time).build());
                }
            }
            users.sort(Comparator.comparingLong(user -> -user.getTime()));
        }
        return users;
    }

    private RankList.Response rank(RankList.Request r, String gameLink) {
        String rank = r.getRankType();
        String kind = rank.equals("star") ? "watch" : rank.equals("game") ? "game" : rank.equals("guardian") ? "guard" : "gift";
        boolean byGiver = rank.equals("wealth") || rank.equals("game") || rank.equals("contribution") || rank.equals("guardian");
        boolean ofHost = rank.equals("contribution") || rank.equals("guardian");
        long[] window = window(rank, r.getDateType(), r.getPeriod());
        Map<Long, Long> scores = new HashMap<>();
        for (Event event : events) {
            if (event.kind.equals(kind) && event.time >= window[0] && event.time < window[1] && (!ofHost || event.to == r.getUid())) {
                scores.merge(byGiver ? event.from : event.to, event.amount, Long::sum);
            }
        }
        List<ProfileGet.Profile> users = new ArrayList<>();
        for (Map.Entry<Long, Long> score : scores.entrySet()) {
            ProfileGet.Profile.Builder user = profile(accounts.byUid.get(score.getKey()), 0).toBuilder().setScore(score.getValue());
            if (ofHost && set(cloaks, score.getKey()).contains(r.getUid())) {
                user = ProfileGet.Profile.newBuilder().setNickname("Mystery user").setScore(score.getValue());
            }
            users.add(user.build());
        }
        users.sort(Comparator.comparingLong((ProfileGet.Profile user) -> -user.getScore()).thenComparingLong(ProfileGet.Profile::getUid));
        return RankList.Response.newBuilder().addAllUsers(page(users, r.getPage(), r.getPageSize() > 0 ? r.getPageSize() : 20))
                .setGameLink(gameLink).build();
    }

    /**
     * [start, end) in ms of a date type's period, moved back by -period: "hour", "day", "week",
     * "month" (also with underscores), "_current" and "_before" (this and the last week, or month
     * for anchor_month), else all time.
     */
    static long[] window(String rank, String dateType, int period) {
        String unit = dateType.replace("_", "");
        int shift = period;
        if (unit.equals("current") || unit.equals("before")) {
            shift += unit.equals("before") ? -1 : 0;
            unit = rank.equals("anchor_month") ? "month" : "week";
        }
        ZonedDateTime today = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.DAYS);
        ZonedDateTime start;
        ChronoUnit step;
        switch (unit) {
            case "hour":
                start = ZonedDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.HOURS);
                step = ChronoUnit.HOURS;
                break;
            case "day":
                start = today;
                step = ChronoUnit.DAYS;
                break;
            case "week":
                start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                step = ChronoUnit.WEEKS;
                break;
            case "month":
                start = today.withDayOfMonth(1);
                step = ChronoUnit.MONTHS;
                break;
            default:
                return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
        }
        start = start.plus(shift, step);
        return new long[]{start.toInstant().toEpochMilli(), start.plus(1, step).toInstant().toEpochMilli()};
    }

    private void installIncome(StubServer server) {
        server.command("IncomeList", (body, uid) -> {
            IncomeList.Request r = IncomeList.Request.parseFrom(body);
            if (uid == 0) {
                return IncomeList.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            List<IncomeList.Record> all = new ArrayList<>();
            for (int i = events.size() - 1; r.getType() == 0 && i >= 0; i--) {
                Event event = events.get(i);
                if ("gift guard".contains(event.kind) && event.to == uid) {
                    all.add(IncomeList.Record.newBuilder().setId("G" + i).setTitle("Gift from " + accounts.byUid.get(event.from).nickname)
                            .setAmount(event.amount).setTime(event.time).setStatus(2).build());
                }
            }
            all.sort(Comparator.comparingLong(record -> -record.getTime()));
            all.addAll(records(uid, r.getType()));
            all.removeIf(record -> !r.getId().isEmpty() && !record.getId().equals(r.getId()));
            return IncomeList.Response.newBuilder().setUcoin(ucoin(uid)).addAllRecords(page(all, r.getPage(), 20)).build();
        });
        server.command("IncomeRedeem", (body, uid) -> {
            IncomeRedeem.Request r = IncomeRedeem.Request.parseFrom(body);
            if (uid == 0) {
                return IncomeRedeem.Response.newBuilder().setCode(Code.SC_SESSION_INVALID).build();
            }
            String key = uid + ":" + r.getRequestId();
            long ucoin = ucoin(uid);
            String problem = requests.containsKey(key) ? null : r.getType() != 1 && r.getType() != 2 ? "No such redeem"
                    : r.getAmount() < 1 ? "Enter the number of U-coins" : r.getAmount() > ucoin ? "You have " + ucoin + " U-coins"
                    : r.getType() == 2 && r.getAmount() < 100 ? "At least 100 U-coins can be withdrawn" : null;
            if (problem != null) {
                return IncomeRedeem.Response.newBuilder().setCode(Code.SC_PARAM_ERROR).setMessage(problem).build();
            }
            if (!requests.containsKey(key)) {
                List<IncomeList.Record> list = records(uid, r.getType());
                IncomeList.Record record = IncomeList.Record.newBuilder().setId((r.getType() == 1 ? "R" : "W") + uid + "-" + (list.size() + 1))
                        .setTitle(r.getType() == 1 ? "Redeemed for " + r.getAmount() + " diamonds" : "Withdrawal")
                        .setAmount(r.getAmount()).setTime(System.currentTimeMillis()).setStatus(r.getType() == 1 ? 2 : 1).build();
                list.add(0, record);
                if (r.getType() == 1) {
                    server.gifts.credit(uid, r.getAmount());
                }
                requests.put(key, IncomeRedeem.Response.newBuilder().setRecord(record).setUcoin(ucoin - r.getAmount()).build());
            }
            return requests.get(key);
        });
    }

    private List<IncomeList.Record> records(long uid, int type) {
        return records.computeIfAbsent(uid + ":" + type, key -> new ArrayList<>());
    }

    /** U-coins: one for each diamond received, less those redeemed or withdrawn. */
    private long ucoin(long uid) {
        long ucoin = sum("gift guard", 0, uid);
        for (int type = 1; type <= 2; type++) {
            for (IncomeList.Record record : records(uid, type)) {
                ucoin -= record.getAmount();
            }
        }
        return ucoin;
    }

    /** The amounts of the kinds of events from the user (or any, for 0) to the user (or any). */
    private long sum(String kinds, long from, long to) {
        long sum = 0;
        for (Event event : events) {
            if (kinds.contains(event.kind) && (from == 0 || event.from == from) && (to == 0 || event.to == to)) {
                sum += event.amount;
            }
        }
        return sum;
    }

    /** Experience: one point for each diamond given, ten for each live watched. */
    private long exp(long uid) {
        return sum("gift guard", uid, 0) + 10 * sum("watch", uid, 0);
    }

    /** A grade for each 100 points of experience, from 1. */
    private int grade(long uid) {
        return 1 + (int) (exp(uid) / 100);
    }

    private int vip(long uid) {
        int vip = 0;
        while (vip < VIP_SPENT.length && sum("gift guard", uid, 0) >= VIP_SPENT[vip]) {
            vip++;
        }
        return vip;
    }

    private static Set<Long> set(Map<Long, Set<Long>> lists, long uid) {
        return lists.computeIfAbsent(uid, key -> new HashSet<>());
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
