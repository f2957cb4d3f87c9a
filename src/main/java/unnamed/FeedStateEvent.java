package unnamed;

import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;

/**
 * A post made on this phone could not be published.
 */
public class FeedStateEvent {

    private final FeedPublishLocalModel model;

    public FeedStateEvent(FeedPublishLocalModel model) {
        this.model = model;
    }

    public FeedPublishLocalModel getModel() {
        return model;
    }
}
