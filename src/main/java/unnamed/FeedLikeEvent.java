package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;

/**
 * A post was liked or unliked.
 */
public class FeedLikeEvent extends VideoDetailEvent {

    public FeedLikeEvent(FeedInfoModel item) {
        super(item);
    }
}
