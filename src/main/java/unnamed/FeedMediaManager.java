/*
 * Shows one medium of a post. Once the view is set up it sends message 102, which loads the post's
 * details by the screen's rid. The answer picks the medium at the screen's index and gives the
 * view its URL, whether it is a video, the post's clip start, the index and the media count.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.Feed;

/**
 * The media viewer: one medium of a post, by the screen's "rid" and "index" extras.
 */
public class FeedMediaManager extends ComponentManager {

    private static final int MSG_POST = 20341;
    private final MediaView view;

    public FeedMediaManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        view = new MediaView(this, inflater, container) {
            @Override
            public void initViews() {
                sendEmptyMessage(102);
            }
        };
        attachView(view);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 102) {
            // A missing rid extra is read as 0, and a missing index as 0 below.
            new FeedPresenter(this).details(activity.getIntent().getLongExtra("rid", 0), MSG_POST);
        } else if (msg.what == MSG_POST) {
            Feed.Post post = ((Feed.Response) msg.obj).getPosts(0);
            int index = activity.getIntent().getIntExtra("index", 0);
            Feed.Media media = post.getMedia(index);
            view.show(media.getUrl(), media.getType() == 2, post.getClipStart(), index, post.getMediaCount());
        }
    }
}
