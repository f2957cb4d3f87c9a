package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;

/**
 * A post was commented on.
 */
public class FeedCommentEvent extends VideoDetailEvent {

    public FeedCommentEvent(FeedInfoModel item) {
        super(item);
    }
}
