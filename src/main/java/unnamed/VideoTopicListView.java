package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The topics to look at, on the screen of all topics.
 */
public class VideoTopicListView extends SelectTopicView {

    public VideoTopicListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }
}
