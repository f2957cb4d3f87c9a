/*
 * Reuses the topic picker of SelectTopicManager for the screen of all topics. It supplies
 * VideoTopicListView as the view and, instead of choosing a topic, opens TopicActivity for the one
 * tapped.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;
import com.ixdevex.uplive.video.topic.TopicActivity;

/**
 * All topics; a tap opens the topic.
 */
public class VideoTopicListManager extends SelectTopicManager {

    public VideoTopicListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
    }

    @Override
    protected SelectTopicView createView(LayoutInflater inflater, ViewGroup container) {
        return new VideoTopicListView(this, inflater, container);
    }

    @Override
    protected void onTopic(DynamicTopic topic) {
        Bundle extras = new Bundle();
        // The whole DynamicTopic goes as a Serializable extra under the key "topic".
        extras.putSerializable("topic", topic);
        Navigator.startActivity(activity, TopicActivity.class, extras);
    }
}
