package unnamed;

import com.ixdevex.uplive.model.db.LiveListModel;

/**
 * A change to the live lists, named by its type: "LIVE_LIST_FOCUS_NEW" or "LIVE_LIST_FOCUS_EMPTY"
 * for the follow tab's badge, "e_explore_hot_click" or "e_explore_follow_click" with a live whose
 * row is to show it anew.
 */
public class LiveListUpdateEvent {

    private final String type;
    private final LiveListModel liveModel;

    public LiveListUpdateEvent(String type, LiveListModel liveModel) {
        this.type = type;
        this.liveModel = liveModel;
    }

    public String getType() {
        return type;
    }

    public LiveListModel getLiveModel() {
        return liveModel;
    }
}
