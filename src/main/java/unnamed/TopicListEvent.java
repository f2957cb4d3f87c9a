package unnamed;

import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;

import java.util.List;

/**
 * The topics, as the server has just sent them.
 */
public class TopicListEvent {

    private final List<DynamicTopic> topics;

    public TopicListEvent(List<DynamicTopic> topics) {
        this.topics = topics;
    }

    public List<DynamicTopic> getTopics() {
        return topics;
    }
}
