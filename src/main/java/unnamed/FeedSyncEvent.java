package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;

/**
 * A post made on this phone is published: the server has it now.
 */
public class FeedSyncEvent extends VideoDetailEvent {

    public FeedSyncEvent(FeedInfoModel item) {
        super(item);
    }
}
