/*
 * Fills a text list with a post's likers. Once the list's views are set up it sends message 102,
 * which shows the like count passed in and requests the likers. The answer then replaces the
 * heading with the number of names received and lists those names.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Who liked a post ("rid" in the arguments, with the count it had, "likes"): the count at once,
 * then the likers as the server lists them.
 */
public class FeedLikesManager extends ComponentManager {

    private static final int MSG_LIKERS = 20331;
    private final TextListView view;

    public FeedLikesManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        view = new TextListView(this, inflater, container) {
            @Override
            public void initViews() {
                super.initViews();
                // Loading starts only once the views exist, so the heading and lines have views to
                // write into.
                sendEmptyMessage(102);
            }
        };
        attachView(view);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            showCount(fragment.getArguments().getLong("likes"));
            new FeedPresenter(this).call("FeedLikes", Feed.Request.newBuilder().setRid(fragment.getArguments().getLong("rid")).build(), MSG_LIKERS);
        } else if (msg.what == MSG_LIKERS) {
            List<String> names = new ArrayList<>();
            for (Feed.User user : ((Feed.Response) msg.obj).getUsersList()) {
                names.add(user.getNickname());
            }
            // The heading switches to the number of names received, which can differ from the
            // count passed in.
            showCount(names.size());
            view.setLines(names);
        }
    }

    private void showCount(long likes) {
        // The long is cut to int for the plural resource.
        view.setHeading(getContext().getResources().getQuantityString(R.plurals.feed_likes, (int) likes, (int) likes));
    }
}
