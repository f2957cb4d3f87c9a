package unnamed;

import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;

/**
 * The user chose a topic: for the post being published (publish) or to look at.
 */
public class TopicSelectedEvent {

    private final DynamicTopic topic;
    private final boolean publish;

    public TopicSelectedEvent(DynamicTopic topic, boolean publish) {
        this.topic = topic;
        this.publish = publish;
    }

    public DynamicTopic getTopic() {
        return topic;
    }

    public boolean isPublish() {
        return publish;
    }
}
