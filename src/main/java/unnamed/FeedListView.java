/*
 * Backs a feed list's ListView with one adapter over the loaded posts, plus a post still being
 * published from this phone at row 0. setPosts, replace and setPublishing change the data and each
 * ends by notifying the adapter, so the list redraws. The record button is shown only when
 * canRecord is set, and it hands over to the FeedListManager that this view's manager must be.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdevex.uplive.feed.details.FeedDetailsActivity;
import com.ixdevex.uplive.feed.model.db.FeedInfoModel;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.proto.Feed;
import com.ixdevex.uplive.video.detail.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a feed list: a post being published from this phone first, then the posts. A tap
 * opens a video post in the video player, any other in its details.
 */
public class FeedListView extends BaseView implements AdapterView.OnItemClickListener {

    /**
     * Server posts wrapped as models, in the order received; the publishing row is not among them.
     */
    private final List<FeedInfoModel> posts = new ArrayList<>();
    private final boolean canRecord;
    private final Rows rows = new Rows();
    private FeedPublishLocalModel publishing;
    /**
     * Whether the publishing row says the publish failed instead of still running.
     */
    private boolean failed;

    public FeedListView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, boolean canRecord) {
        super(manager, inflater, parent);
        this.canRecord = canRecord;
        inflate(R.layout.view_feed_list, inflater, parent);
    }

    @Override
    public void initViews() {
        ListView list = view.findViewById(R.id.feed_list);
        list.setAdapter(rows);
        list.setOnItemClickListener(this);
        // The empty view shows only when the adapter count is 0, that is, with no posts and
        // nothing publishing.
        list.setEmptyView(view.findViewById(R.id.feed_empty));
        View record = view.findViewById(R.id.feed_record);
        record.setVisibility(canRecord ? View.VISIBLE : View.GONE);
        record.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((FeedListManager) manager).record();
    }

    public void setPosts(List<Feed.Post> list) {
        posts.clear();
        for (Feed.Post post : list) {
            posts.add(new FeedInfoModel(post));
        }
        rows.notifyDataSetChanged();
    }

    /** Puts the post in place of the one it is a newer copy of. */
    public void replace(FeedInfoModel item) {
        for (int i = 0; i < posts.size(); i++) {
            // Every post with the same rid is replaced, and a rid that is not in the list changes
            // nothing.
            if (posts.get(i).getRid() == item.getRid()) {
                posts.set(i, item);
            }
        }
        rows.notifyDataSetChanged();
    }

    /** Shows the post being published (none for null), or that it could not be. */
    public void setPublishing(FeedPublishLocalModel model, boolean failed) {
        publishing = model;
        this.failed = failed;
        rows.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // Positions include the publishing row, and getItem shifts them; that row gives null, so
        // tapping it does nothing.
        FeedInfoModel item = (FeedInfoModel) rows.getItem(position);
        if (item != null) {
            Bundle extras = new Bundle();
            extras.putLong("rid", item.getRid());
            // A post with a video opens the video player and any other opens its details; both get
            // the rid.
            Navigator.startActivity(manager.getActivity(), item.getVideo() != null ? VideoDetailActivity.class : FeedDetailsActivity.class, extras);
        }
    }

    /** What a post's row says below its text: its media, likes and comments. */
    static String describe(BaseView view, Feed.Post post) {
        int photos = post.getMediaCount();
        // A video takes precedence; with no media the text label is used, otherwise the plural for
        // the whole media count, as in 3 photos.
        String media = new FeedInfoModel(post).getVideo() != null ? view.getString(R.string.feed_video) : photos == 0
                ? view.getString(R.string.feed_text) : view.context.getResources().getQuantityString(R.plurals.feed_photos, photos, photos);
        return view.context.getString(R.string.feed_item_info, media, post.getLikes(), post.getComments());
    }

    /** The post's text, after its topic. */
    static String text(Feed.Post post) {
        return (post.hasTopic() ? "#" + post.getTopic().getName() + " " : "") + post.getText();
    }

    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra row while a post is publishing: 5 posts and a publish make 6 rows.
            return posts.size() + (publishing != null ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            int index = position - (publishing != null ? 1 : 0);
            // With a publishing row, position 0 maps to index -1 and so to null, and position 3 to
            // post 2; without one, positions and indexes match.
            return index < 0 ? null : posts.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            // Rows are reused, and every text is set again below so a reused row keeps nothing
            // from its old post.
            if (row == null) {
                row = LayoutInflater.from(context).inflate(R.layout.item_feed, parent, false);
            }
            FeedInfoModel item = (FeedInfoModel) getItem(position);
            TextView author = row.findViewById(R.id.feed_item_author);
            TextView text = row.findViewById(R.id.feed_item_text);
            TextView info = row.findViewById(R.id.feed_item_info);
            // The null item is the publishing row, built from the local model with its topic
            // before the text, as text does for posts.
            if (item == null) {
                author.setText(R.string.feed_me);
                text.setText((publishing.topic != null ? "#" + publishing.topic.getName() + " " : "") + publishing.text);
                info.setText(failed ? R.string.feed_publish_failed : R.string.feed_publishing);
            } else {
                author.setText(item.getPost().getAuthor().getNickname());
                text.setText(text(item.getPost()));
                info.setText(describe(FeedListView.this, item.getPost()));
            }
            return row;
        }
    }
}
