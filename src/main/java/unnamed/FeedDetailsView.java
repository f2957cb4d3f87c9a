/*
 * Renders one post and turns its taps into screens or into messages to the manager. Like and send
 * become MSG_LIKE and MSG_COMMENT, which the manager answers by calling show or commented with the
 * server's post. Each media row carries its media index as a tag, which onClick uses to pick the
 * media viewer for a video or the photo preview for a photo. Taps do nothing until a post has been
 * shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.feed.details.feedmedia.FeedMediaActivity;
import com.ixdevex.uplive.feed.details.likes.FeedLikesActivity;
import com.ixdevex.uplive.photo.preview.PhotoPreviewActivity;
import com.ixdevex.uplive.photo.preview.config.Config;
import com.ixdevex.uplive.proto.Feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's details: author, text, its media (a photo opens the photo preview, the video the media
 * viewer), who liked it, the like button, the comments and a field to add one.
 */
public class FeedDetailsView extends BaseView {

    /**
     * Message codes handled in the same switch as the manager's own codes, so they must not clash
     * with them.
     */
    static final int MSG_LIKE = 20314;
    static final int MSG_COMMENT = 20315;

    /**
     * The post last shown; null until the first answer, and the manager reads it to like or
     * unlike.
     */
    Feed.Post post;
    private ArrayAdapter<String> comments;

    public FeedDetailsView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_feed_details, inflater, parent);
    }

    @Override
    public void initViews() {
        comments = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.details_comments)).setAdapter(comments);
        view.findViewById(R.id.details_likes).setOnClickListener(this);
        view.findViewById(R.id.details_like).setOnClickListener(this);
        view.findViewById(R.id.details_send).setOnClickListener(this);
        view.findViewById(R.id.details_share).setOnClickListener(this);
    }

    /** An active screen loads the post, to show it as it is now. */
    public void setActive(boolean active) {
        if (active) {
            // Message 102 makes the manager load the details again each time the screen becomes
            // active; becoming inactive does nothing.
            manager.sendEmptyMessage(102);
        }
    }

    /** Shows the post, and the comments unless null. */
    public void show(Feed.Post post, List<Feed.Comment> list) {
        this.post = post;
        ((TextView) view.findViewById(R.id.details_author)).setText(post.getAuthor().getNickname());
        ((TextView) view.findViewById(R.id.details_text)).setText(FeedListView.text(post));
        ((TextView) view.findViewById(R.id.details_likes)).setText(context.getResources().getQuantityString(R.plurals.feed_likes, post.getLikes(), post.getLikes()));
        ((TextView) view.findViewById(R.id.details_like)).setText(post.getLiked() ? R.string.feed_liked : R.string.feed_like);
        LinearLayout media = view.findViewById(R.id.details_media);
        // Cleared first so that a repeated show does not duplicate the media rows.
        media.removeAllViews();
        // Photos are numbered from 1 among photos only: media of photo, video, photo are labelled
        // photo 1, video, photo 2.
        int photo = 0;
        for (int i = 0; i < post.getMediaCount(); i++) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_media, media, false);
            boolean video = post.getMedia(i).getType() == 2;
            item.setText(video ? getString(R.string.feed_video) : context.getString(R.string.feed_photo, ++photo));
            // The tag is the index in the post's media, not the photo number; onClick uses it to
            // look the medium up.
            item.setTag(i);
            item.setOnClickListener(this);
            media.addView(item);
        }
        // Null keeps the comments already listed, which the like answer relies on.
        if (list != null) {
            comments.clear();
            for (Feed.Comment comment : list) {
                comments.add(comment.getUser().getNickname() + ": " + comment.getText());
            }
        }
    }

    void commented(Feed.Post post, List<Feed.Comment> list) {
        ((EditText) view.findViewById(R.id.details_comment)).setText("");
        show(post, list);
    }

    @Override
    public void onClick(View v) {
        // Before a post has loaded, every tap is ignored.
        if (post == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putLong("rid", post.getRid());
        if (v.getId() == R.id.details_likes) {
            extras.putLong("likes", post.getLikes());
            Navigator.startActivity(manager.getActivity(), FeedLikesActivity.class, extras);
        } else if (v.getId() == R.id.details_like) {
            manager.sendEmptyMessage(MSG_LIKE);
        } else if (v.getId() == R.id.details_share) {
            SharePanel.show(manager, 1, post.getRid(), context.getString(R.string.share_post_text, post.getAuthor().getNickname()));
        } else if (v.getId() == R.id.details_send) {
            // The text goes to the manager as msg.obj, even when it is empty.
            manager.sendMessage(manager.obtainMessage(MSG_COMMENT, ((EditText) view.findViewById(R.id.details_comment)).getText().toString()));
        } else if (post.getMedia((Integer) v.getTag()).getType() == 2) {
            extras.putInt("index", (Integer) v.getTag());
            Navigator.startActivity(manager.getActivity(), FeedMediaActivity.class, extras);
        } else {
            openPhotos((Integer) v.getTag());
        }
    }

    /** Previews the post's photos, from the one at the media index. */
    private void openPhotos(int index) {
        Config config = new Config();
        config.setTitle(post.getAuthor().getNickname());
        config.setPathList(new ArrayList<String>());
        for (int i = 0; i < post.getMediaCount(); i++) {
            // Only photos (type 1) go into the preview.
            if (post.getMedia(i).getType() == 1) {
                if (i == index) {
                    // The selected index counts photos only: for media of photo, video, photo and
                    // a tap on index 2, it is 1.
                    config.setSelectedIndex(config.getPathList().size());
                }
                config.getPathList().add(post.getMedia(i).getUrl());
            }
        }
        Bundle extras = new Bundle();
        extras.putParcelable("config", config);
        Navigator.startActivity(manager.getActivity(), PhotoPreviewActivity.class, extras);
    }
}
