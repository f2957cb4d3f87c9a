/*
 * Pairs a UserShareReward request with its list of rewards. Both fields are package-private, so
 * code outside the package goes through the getters and setters.
 */
package unnamed;

import com.ixdevex.uplive.proto.UserShareReward;

import java.util.List;

public class ShareRewardData {

    UserShareReward.Request request;
    List<UserShareReward.Reward> rewards;

    public UserShareReward.Request getRequest() {
        return request;
    }

    public void setRequest(UserShareReward.Request request) {
        this.request = request;
    }

    public List<UserShareReward.Reward> getRewards() {
        return rewards;
    }

    public void setRewards(List<UserShareReward.Reward> rewards) {
        this.rewards = rewards;
    }
}
