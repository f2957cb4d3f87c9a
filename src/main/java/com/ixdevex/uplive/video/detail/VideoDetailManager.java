/*
 * Drives the video post screen through messages. The view's setup sends 102, which fetches the
 * post by rid; the reply fills the model, starts playback and broadcasts a FeedItemEvent. A like
 * tap sends MSG_LIKE, whose reply is rebroadcast as a FeedLikeEvent, while handle() applies
 * outside updates to the same post without restarting the clip. The video field stays null until
 * the first reply.
 */
package com.ixdevex.uplive.video.detail;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.R;
import com.ixdevex.uplive.common.APIConfigs;
import com.ixdevex.uplive.feed.details.FeedDetailsActivity;
import com.ixdevex.uplive.feed.details.likes.FeedLikesActivity;
import com.ixdevex.uplive.feed.model.db.FeedInfoModel;
import com.ixdevex.uplive.proto.Feed;
import com.ixdevex.uplive.video.model.VideoInfoModel;

import unnamed.BaseView;
import unnamed.ComponentManager;
import unnamed.EventBusHub;
import unnamed.FeedItemEvent;
import unnamed.FeedLikeEvent;
import unnamed.FeedPresenter;
import unnamed.Navigator;
import unnamed.VideoDetailEvent;

/**
 * The video player of a video post (the screen's "rid" extra): the clip plays with the author,
 * text and counts; the user likes it here, and goes on to who liked it and to its comments.
 */
public class VideoDetailManager extends ComponentManager {

    /**
     * The presenter is given MSG_VIDEO and MSG_LIKED as the codes of its replies, and the like
     * button sends MSG_LIKE.
     */
    private static final int MSG_VIDEO = 20351;
    private static final int MSG_LIKED = 20352;
    private static final int MSG_LIKE = 20353;
    private final FeedPresenter presenter = new FeedPresenter(this);
    private final long rid;
    private final DetailView view;
    private VideoInfoModel video;

    public VideoDetailManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        // Set before DetailView is created and attached, so rid is in place for any message the
        // view sends; a missing extra gives 0.
        rid = activity.getIntent().getLongExtra("rid", 0);
        view = new DetailView(this, inflater, container);
        attachView(view);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                presenter.details(rid, MSG_VIDEO);
                break;
            case MSG_VIDEO:
                video = new VideoInfoModel();
                // Only the first post of the response is used.
                video.setPost(((Feed.Response) msg.obj).getPosts(0));
                // The topic stays null when the post has none, and show() checks for that before
                // prefixing the text.
                video.setTopic(video.getPost().hasTopic() ? video.getPost().getTopic() : null);
                view.show(true);
                EventBusHub.post(new FeedItemEvent(video));
                break;
            case MSG_LIKE:
                presenter.like(video.getPost(), MSG_LIKED);
                break;
            case MSG_LIKED:
                // The like reply's first post is wrapped and broadcast. This screen's own counts
                // change only when a VideoDetailEvent reaches handle().
                EventBusHub.post(new FeedLikeEvent(new FeedInfoModel(((Feed.Response) msg.obj).getPosts(0))));
                break;
        }
    }

    /** The player stops before the screen goes back. */
    public boolean canGoBack() {
        // Always returns true, so back is never blocked.
        view.player.stopPlayback();
        return true;
    }

    public void destroy() {
        view.player.stopPlayback();
    }

    /** A change to a post: if it is this one, its counts are shown anew. */
    public void handle(VideoDetailEvent event) {
        // Matching by rid ignores events for other posts, and the null check drops events that
        // arrive before the first load. show(false) refreshes the text and counts without
        // restarting playback.
        if (video != null && event.getItem().getRid() == rid) {
            video.setPost(event.getItem().getPost());
            view.show(false);
        }
    }

    private class DetailView extends BaseView {
        /**
         * Assigned in initViews; canGoBack and destroy call it directly.
         */
        VideoView player;

        DetailView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
            super(manager, inflater, parent);
            inflate(R.layout.view_video_detail, inflater, parent);
        }

        @Override
        public void initViews() {
            player = view.findViewById(R.id.video_player);
            view.findViewById(R.id.video_likes).setOnClickListener(this);
            view.findViewById(R.id.video_like).setOnClickListener(this);
            view.findViewById(R.id.video_comments).setOnClickListener(this);
            // Setup ends by asking the manager to load the post, so loading starts as soon as the
            // views exist.
            sendEmptyMessage(102);
        }

        void show(boolean play) {
            Feed.Post post = video.getPost();
            if (play) {
                // The clip's address is resolved through APIConfigs, and playback jumps to the
                // post's clip start, which VideoView.seekTo takes in milliseconds.
                player.setVideoURI(Uri.parse(APIConfigs.getApiUrl(video.getVideo().getUrl())));
                player.seekTo(post.getClipStart());
                player.start();
            }
            ((TextView) view.findViewById(R.id.video_author)).setText(post.getAuthor().getNickname());
            ((TextView) view.findViewById(R.id.video_text)).setText((video.getTopic() != null ? "#" + video.getTopic().getName() + " " : "") + post.getText());
            ((TextView) view.findViewById(R.id.video_likes)).setText(context.getResources().getQuantityString(R.plurals.feed_likes, post.getLikes(), post.getLikes()));
            ((TextView) view.findViewById(R.id.video_like)).setText(post.getLiked() ? R.string.feed_liked : R.string.feed_like);
            ((TextView) view.findViewById(R.id.video_comments)).setText(context.getResources().getQuantityString(R.plurals.feed_comments, post.getComments(), post.getComments()));
        }

        @Override
        public void onClick(View v) {
            // Clicks before the post loads do nothing, since liking and the likes list both need
            // the post.
            if (video == null) {
                return;
            }
            Bundle extras = new Bundle();
            extras.putLong("rid", rid);
            if (v.getId() == R.id.video_like) {
                sendEmptyMessage(MSG_LIKE);
            } else if (v.getId() == R.id.video_likes) {
                // The likes list gets the current count along with the rid. Any other click, which
                // leaves the comments row, opens the post details.
                extras.putLong("likes", video.getPost().getLikes());
                Navigator.startActivity(activity, FeedLikesActivity.class, extras);
            } else {
                Navigator.startActivity(activity, FeedDetailsActivity.class, extras);
            }
        }
    }
}
