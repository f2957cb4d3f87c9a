package stubserver;

import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.UserShareReward;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stub server's share rewards: the first share of each room or post by a user earns 10
 * diamonds; and the shared link's page (/web/share?type=0 for a room, 1 for a post, &id=ID), which
 * shows the live room's host and title or the post's author and text.
 */
class Shares {

    static final int REWARD = 10;
    private final Set<String> rewarded = new HashSet<>();

    void install(StubServer server) {
        server.command("UserShareReward", (body, uid) -> {
            UserShareReward.Request r = UserShareReward.Request.parseFrom(body);
            UserShareReward.Response.Builder answer = UserShareReward.Response.newBuilder()
                    .setCode(uid == 0 ? Code.SC_SESSION_INVALID : Code.SC_SUCCESS);
            if (uid != 0 && rewarded.add(uid + ":" + r.getType() + ":" + r.getId())) {
                server.gifts.credit(uid, REWARD);
                answer.addRewards(UserShareReward.Reward.newBuilder().setDiamonds(REWARD));
            }
            return answer.build();
        });
        server.context("/web/share", exchange -> {
            Matcher link = Pattern.compile("type=([01])&id=(\\d{1,18})").matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            String[] page = null;
            synchronized (server) {
                Lives.Room room = link.matches() && link.group(1).equals("0") ? server.gifts.rooms.get(Long.parseLong(link.group(2))) : null;
                if (room != null) {
                    page = new String[]{room.host.nickname + " is live on UpLive", room.title};
                } else if (link.matches() && link.group(1).equals("1")) {
                    page = server.feeds.sharedPage(Long.parseLong(link.group(2)));
                }
            }
            String html = page == null ? "This show or post is no longer here"
                    : String.format(Files.readString(StubServer.DATA.resolve("share.html")), (Object[]) page);
            StubServer.send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }
}
