package stubserver;

import com.ixdevex.uplive.proto.ResultResponse.Code;
import com.ixdevex.uplive.proto.UserShareReward;

import java.util.HashSet;
import java.util.Set;

/**
 * The stub server's share rewards: the first share of each room or post by a user earns 10
 * diamonds.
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
    }
}
