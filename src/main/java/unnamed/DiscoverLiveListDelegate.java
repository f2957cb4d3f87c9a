/*
 * A plain LiveListContent that adds only updateHotLive, which hands one changed live to
 * LiveListContent's updateItem.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.model.db.LiveListModel;

/**
 * The discover list: the newest lives.
 */
public class DiscoverLiveListDelegate extends LiveListContent {

    public DiscoverLiveListDelegate(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    public void updateHotLive(LiveListModel live) {
        updateItem(live);
    }
}
