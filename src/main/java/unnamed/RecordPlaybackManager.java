/*
 * Shows the shared draft clip and sends the user off to trim it, choose its cover or pick a topic.
 * The trim and cover screens work on RecordManager.draft, and onResume redraws from it on return.
 * A topic chosen for publishing arrives as an event and is written into the draft. Publish, once
 * the bind-mobile check passes, stores the trimmed text, returns the draft as the activity's
 * result and clears the shared draft.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.profile.BindMobileRightUtils;
import com.ixdevex.uplive.record.clip.VideoClipActivity;
import com.ixdevex.uplive.record.coverselect.RecordCoverSelectActivity;
import com.ixdevex.uplive.video.topic.SelectTopicActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Playing back the recorded clip before it is published: the part kept plays, with the cover;
 * from here the user trims it, chooses the cover and a topic, writes the text and publishes it,
 * which gives the post to the record screen.
 */
public class RecordPlaybackManager extends ComponentManager {

    /**
     * Kept in a field, so this screen still holds its draft after publishing clears
     * RecordManager.draft.
     */
    private final FeedPublishLocalModel draft = RecordManager.draft;
    private final PlaybackView view;

    public RecordPlaybackManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        view = new PlaybackView(this, inflater, container);
        attachView(view);
        EventBusHub.register(this);
        // Loads the session that the bind-mobile check on publish reads.
        new SettingsPresenter(this).loadSession();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicSelectedEvent event) {
        // Topic events not marked for publishing are ignored and leave the draft as it is.
        if (event.isPublish()) {
            draft.topic = event.getTopic();
            // Redraws directly, since the topic label is set only in onResume.
            view.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    private class PlaybackView extends BaseView {

        PlaybackView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
            super(manager, inflater, parent);
            inflate(R.layout.view_record_playback, inflater, parent);
        }

        @Override
        public void initViews() {
            for (int id : new int[]{R.id.playback_trim, R.id.playback_choose_cover, R.id.playback_topic, R.id.playback_publish}) {
                view.findViewById(id).setOnClickListener(this);
            }
        }

        /** Shows the post being made as it is now, back from trimming or choosing. */
        @Override
        public void onResume() {
            VideoView video = view.findViewById(R.id.playback_video);
            video.setVideoPath(draft.videoPath);
            // Starts at the trim's start, and the length label shows only the kept part: clipStart
            // 2000 and clipEnd 9000 show 0:07.
            video.seekTo(draft.clipStart);
            video.start();
            ((TextView) view.findViewById(R.id.playback_length)).setText(context.getString(R.string.clip_length, RecordManager.time(draft.clipEnd - draft.clipStart)));
            ((ImageView) view.findViewById(R.id.playback_cover)).setImageBitmap(draft.coverPath == null ? null : BitmapFactory.decodeFile(draft.coverPath));
            ((TextView) view.findViewById(R.id.playback_topic)).setText(draft.topic == null ? getString(R.string.playback_add_topic) : "#" + draft.topic.getName());
        }

        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (v.getId() == R.id.playback_trim) {
                Navigator.startActivity(activity, VideoClipActivity.class);
            } else if (v.getId() == R.id.playback_choose_cover) {
                Navigator.startActivity(activity, RecordCoverSelectActivity.class);
            } else if (v.getId() == R.id.playback_topic) {
                Bundle extras = new Bundle();
                extras.putBoolean("publish", true);
                Navigator.startActivity(activity, SelectTopicActivity.class, extras);
            } else if (BindMobileRightUtils.checkBindMobileRight(RecordPlaybackManager.this, BindMobileRightUtils.BindMobileRight.DYNAMIC_PUBLISH, true)) {
                draft.text = ((EditText) view.findViewById(R.id.playback_text)).getText().toString().trim();
                // RecordHolder reads this result's extras when the playback request comes back OK.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FeedPublishLocalModel", draft));
                // Cleared once the draft has been handed over in the result.
                RecordManager.draft = null;
                activity.finish();
            }
        }
    }
}
