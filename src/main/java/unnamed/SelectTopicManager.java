package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;
import com.ixdevex.uplive.proto.Feed;

/**
 * Choosing a topic: the topics are loaded on the view's request (and told to the bus); the one
 * tapped is the choice, for the post being published if the screen's "publish" extra says so.
 */
public class SelectTopicManager extends ComponentManager {

    private static final int MSG_TOPICS = 20361;
    protected final SelectTopicView view;

    public SelectTopicManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        view = createView(inflater, container);
        attachView(view);
    }

    protected SelectTopicView createView(LayoutInflater inflater, ViewGroup container) {
        return new SelectTopicView(this, inflater, container);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_TOPICS) {
            view.setTopics(((Feed.Response) msg.obj).getTopicsList());
            EventBusHub.post(new TopicListEvent(view.topics));
        } else if (msg.what == TextListView.MSG_ITEM) {
            onTopic(view.topics.get(msg.arg1));
        } else if (msg.what == view.requestCode) {
            new FeedPresenter(this).call("TopicList", Feed.Request.getDefaultInstance(), MSG_TOPICS);
        }
    }

    protected void onTopic(DynamicTopic topic) {
        EventBusHub.post(new TopicSelectedEvent(topic, activity.getIntent().getBooleanExtra("publish", false)));
        activity.finish();
    }
}
