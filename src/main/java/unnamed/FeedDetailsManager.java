/*
 * Runs a post's details screen through handler messages. Message 102 loads the post by the rid
 * from the arguments, and the view's like and comment messages go to the feed presenter. Each
 * answer message shows the result in the view and posts an event for the lists, with the answer's
 * Feed.Response in msg.obj.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.db.FeedInfoModel;
import com.ixdevex.uplive.profile.BindMobileRightUtils;
import com.ixdevex.uplive.proto.Feed;

/**
 * A post's details ("rid" in the fragment's arguments): loaded each time the screen is active,
 * liked and commented on; the lists hear of each change through the bus.
 */
public class FeedDetailsManager extends ComponentManager {

    static final int MSG_DETAILS = 20311;
    static final int MSG_LIKED = 20312;
    static final int MSG_COMMENTED = 20313;

    private final FeedDetailsView view;
    private final FeedPresenter presenter = new FeedPresenter(this);
    final long rid;

    public FeedDetailsManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        // Read once; each load and each comment uses this id, while a like uses the post last
        // shown.
        rid = fragment.getArguments().getLong("rid");
        view = new FeedDetailsView(this, inflater, container);
        attachView(view);
        new SettingsPresenter(this).loadSession();
    }

    public FeedDetailsView getController() {
        return view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the answer messages carry a Feed.Response; for the request messages this is null
        // and unused, and a comment's obj is its text.
        Feed.Response response = msg.obj instanceof Feed.Response ? (Feed.Response) msg.obj : null;
        switch (msg.what) {
            case 102:
                presenter.details(rid, MSG_DETAILS);
                break;
            case FeedDetailsView.MSG_LIKE:
                presenter.like(view.post, MSG_LIKED);
                break;
            case FeedDetailsView.MSG_COMMENT:
                // The comment is sent only when the bind-mobile check passes; otherwise nothing is
                // sent.
                if (BindMobileRightUtils.checkBindMobileRight(this, BindMobileRightUtils.BindMobileRight.DYNAMIC_COMMENT, true)) {
                    presenter.call("FeedComment", Feed.Request.newBuilder().setRid(rid).setText((String) msg.obj).build(), MSG_COMMENTED);
                }
                break;
            case MSG_DETAILS:
                // Only the first post of the answer is shown, and since the details answer carries
                // the comments too, the comment list is replaced.
                view.show(response.getPosts(0), response.getCommentsList());
                EventBusHub.post(new FeedUpdateEvent(new FeedInfoModel(response.getPosts(0))));
                break;
            case MSG_LIKED:
                // Passing null comments keeps the comment list as it is, because a like answer is
                // shown without touching it.
                view.show(response.getPosts(0), null);
                EventBusHub.post(new FeedLikeEvent(new FeedInfoModel(response.getPosts(0))));
                break;
            case MSG_COMMENTED:
                view.commented(response.getPosts(0), response.getCommentsList());
                EventBusHub.post(new FeedCommentEvent(new FeedInfoModel(response.getPosts(0))));
                break;
        }
    }
}
