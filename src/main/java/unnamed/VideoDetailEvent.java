package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;

/**
 * A post as it is now, after a change; the feed events that carry a post are kinds of it, so the
 * video detail screen hears of them all.
 */
public class VideoDetailEvent {

    private final FeedInfoModel item;

    public VideoDetailEvent(FeedInfoModel item) {
        this.item = item;
    }

    public FeedInfoModel getItem() {
        return item;
    }
}
