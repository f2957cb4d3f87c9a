package unnamed;

import com.ixdevex.uplive.model.db.LiveListModel;

/**
 * A live whose row the discover list is to show anew ("e_explore_new_click").
 */
public class HotLiveEvent {

    private final String type;
    private final LiveListModel data;

    public HotLiveEvent(String type, LiveListModel data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public LiveListModel getData() {
        return data;
    }
}
