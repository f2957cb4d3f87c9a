package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;

/**
 * A post was opened and loaded afresh.
 */
public class FeedItemEvent extends VideoDetailEvent {

    public FeedItemEvent(FeedInfoModel item) {
        super(item);
    }
}
