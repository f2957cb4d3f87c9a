package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;

/**
 * A post was loaded afresh with its details.
 */
public class FeedUpdateEvent extends VideoDetailEvent {

    public FeedUpdateEvent(FeedInfoModel item) {
        super(item);
    }
}
