package unnamed;

import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;
import com.ixdevex.uplive.video.topic.SelectTopicActivity;

import java.util.List;

/**
 * A topic (the screen's "topic" extra): its name, what it is about, its posts, a way to record a
 * video for it (permission request 201, which the screen takes) and one to another topic.
 */
public class TopicView extends BaseView {

    private DynamicTopic topic;

    public TopicView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_topic, inflater, parent);
    }

    @Override
    public void initViews() {
        view.findViewById(R.id.topic_record).setOnClickListener(this);
        view.findViewById(R.id.topic_other).setOnClickListener(this);
        onTopicSelected((DynamicTopic) manager.getActivity().getIntent().getSerializableExtra("topic"));
    }

    /** Shows the topic and its posts; a video recorded from here goes to it. */
    public void onTopicSelected(DynamicTopic topic) {
        manager.getActivity().getIntent().putExtra("topic", topic);
        show(topic);
        FeedListManager.showList(manager.fragment, R.id.topic_list, new FeedConfig(FeedConfig.TYPE_TOPIC, topic.getId()), null);
    }

    /** Shows the topic's newer numbers. */
    public void onTopicsUpdated(List<DynamicTopic> topics) {
        for (DynamicTopic newer : topics) {
            if (newer.getId() == topic.getId()) {
                show(newer);
            }
        }
    }

    private void show(DynamicTopic topic) {
        this.topic = topic;
        ((TextView) view.findViewById(R.id.topic_name)).setText("#" + topic.getName());
        ((TextView) view.findViewById(R.id.topic_intro)).setText(topic.getIntro() + "\n"
                + context.getResources().getQuantityString(R.plurals.feed_posts, topic.getPosts(), topic.getPosts()));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.topic_record) {
            ActivityCompat.requestPermissions(manager.getActivity(), RecordManager.PERMISSIONS, 201);
        } else {
            Navigator.startActivity(manager.getActivity(), SelectTopicActivity.class);
        }
    }
}
