package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of topics, each with its number of posts.
 */
public class SelectTopicView extends TextListView {

    List<DynamicTopic> topics = new ArrayList<>();
    int requestCode;

    public SelectTopicView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    /** Sets the message that asks the manager for the topics, and asks. */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        manager.sendEmptyMessage(requestCode);
    }

    public void setTopics(List<DynamicTopic> list) {
        topics = list;
        List<String> lines = new ArrayList<>();
        for (DynamicTopic topic : list) {
            lines.add("#" + topic.getName() + "  " + context.getResources().getQuantityString(R.plurals.feed_posts, topic.getPosts(), topic.getPosts()));
        }
        setLines(lines);
    }
}
