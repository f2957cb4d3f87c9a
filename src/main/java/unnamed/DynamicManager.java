package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;

/**
 * The home's dynamic (feed) tab; a post being published from this phone may come with it, for
 * its list to show and publish.
 */
public class DynamicManager extends ComponentManager {

    private final DynamicView dynamicView;

    public DynamicManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, FeedPublishLocalModel publishing) {
        super(fragment, inflater, container);
        dynamicView = new DynamicView(this, inflater, container, publishing);
        attachView(dynamicView);
    }

    /** What loads the tab's posts. */
    public DynamicView getPageHelper() {
        return dynamicView;
    }
}
