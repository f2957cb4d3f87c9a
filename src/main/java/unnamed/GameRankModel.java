package unnamed;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.ProfileModel;

import java.util.List;

/**
 * A page of a rank (the users, their score in each) and whether it was full, with the link to the
 * games.
 */
public class GameRankModel extends ResponseBaseModel {

    private final List<ProfileModel> users;
    private final String gameLink;
    private final boolean more;

    public GameRankModel(List<ProfileModel> users, String gameLink, boolean more) {
        this.users = users;
        this.gameLink = gameLink;
        this.more = more;
    }

    /** Whether the page was full, so that there may be more. */
    public boolean hasMore() {
        return more;
    }

    public List<ProfileModel> getUsers() {
        return users;
    }

    public String getGameLink() {
        return gameLink;
    }
}
