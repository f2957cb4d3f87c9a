package unnamed;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.protobuf.ByteString;
import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.list.FeedListFragment;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.feed.model.db.FeedInfoModel;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.proto.Feed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A list of posts as the config says (new or hot posts, a user's, a topic's), kept up to date
 * from the feed events. Given a post made on this phone, it shows it and publishes it. The user's
 * own list offers to record a video (permission request 201, which the host takes).
 */
public class FeedListManager extends ComponentManager {

    static final int MSG_LIST = 20301;
    static final int MSG_PUBLISHED = 20302;

    private final FeedListView view;
    private final FeedPresenter network = new FeedPresenter(this);
    private final ListPresenter presenter = new ListPresenter();
    private final FeedConfig config;
    private FeedPublishLocalModel publishing;

    public FeedListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, FeedConfig config, FeedPublishLocalModel localModel) {
        super(fragment, inflater, container);
        this.config = config != null ? config : new FeedConfig(FeedConfig.TYPE_NEW, 0);
        view = new FeedListView(this, inflater, container,
                this.config.type == FeedConfig.TYPE_USER && this.config.id == AppConfig.getUid());
        attachView(view);
        view.initViews();
        if (localModel != null) {
            publish(localModel);
        }
    }

    /**
     * Shows a list, taken for seen, in the container of the parent fragment's view.
     */
    public static void showList(BaseFragment parent, int container, FeedConfig config, FeedPublishLocalModel localModel) {
        FeedListFragment list = FeedListFragment.newInstance(config, localModel);
        parent.getChildFragmentManager().beginTransaction().replace(container, list).commitNowAllowingStateLoss();
        list.setUserVisibleHint(true);
    }

    public ListPresenter getPresenter() {
        return presenter;
    }

    private void publish(FeedPublishLocalModel model) {
        publishing = model;
        view.setPublishing(model, false);
        Feed.Request.Builder request = Feed.Request.newBuilder().setText(model.text).setClipStart(model.clipStart).setClipEnd(model.clipEnd);
        try {
            request.setVideo(ByteString.copyFrom(read(model.videoPath)));
            if (model.coverPath != null) {
                request.setCover(ByteString.copyFrom(read(model.coverPath)));
            }
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
        if (model.topic != null) {
            request.setTopicId(model.topic.getId());
        }
        network.call("FeedPublish", request.build(), MSG_PUBLISHED);
    }

    /** The file's bytes; a recording the device wrote nothing to is empty. */
    private static byte[] read(String path) throws IOException {
        File file = new File(path);
        return file.exists() ? Files.readAllBytes(file.toPath()) : new byte[0];
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LIST:
                view.setPosts(((Feed.Response) msg.obj).getPostsList());
                break;
            case MSG_PUBLISHED:
                showToast(R.string.feed_published);
                EventBusHub.post(new FeedSyncEvent(new FeedInfoModel(((Feed.Response) msg.obj).getPosts(0))));
                break;
            case 10000:
                if (msg.arg1 == MSG_PUBLISHED) {
                    EventBusHub.post(new FeedStateEvent(publishing));
                }
                break;
        }
    }

    public void handle(FeedItemEvent event) {
        view.replace(event.getItem());
    }

    public void handle(FeedLikeEvent event) {
        view.replace(event.getItem());
    }

    public void handle(FeedRefreshEvent event) {
        presenter.reload();
    }

    /** A screen this list's host opened came back with a change. */
    public void handle(ActivityResultEvent event) {
        if (event.getResultCode() == Activity.RESULT_OK) {
            presenter.reload();
        }
    }

    public void update(FeedUpdateEvent event) {
        view.replace(event.getItem());
    }

    public void update(FeedCommentEvent event) {
        view.replace(event.getItem());
    }

    public void update(FeedStateEvent event) {
        if (event.getModel() == publishing) {
            view.setPublishing(publishing, true);
        }
    }

    /** A post made here is on the server: the list loads again, with it in place of the local one. */
    public void update(FeedSyncEvent event) {
        view.setPublishing(null, false);
        presenter.reload();
    }

    /** The host starts the recorder on request 201; the list has nothing more to do. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    void record() {
        ActivityCompat.requestPermissions(activity, RecordManager.PERMISSIONS, 201);
    }

    /** Loads the list while it is seen; a load asked for while it is not waits for onResume. */
    public class ListPresenter {
        private boolean active;
        private boolean stale = true;

        public void onResume() {
            active = true;
            if (stale) {
                reload();
            }
        }

        public void onStop() {
            active = false;
        }

        public void reload() {
            stale = !active;
            if (active) {
                network.call("FeedList", Feed.Request.newBuilder().setType(config.type).setUid(config.id).setTopicId(config.id).build(), MSG_LIST);
            }
        }
    }
}
