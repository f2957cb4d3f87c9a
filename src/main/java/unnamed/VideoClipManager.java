/*
 * Lets the user trim the recorded video held in RecordManager.draft. ClipView plays it, and the
 * indicator's handles report pixel positions that timeAt turns into milliseconds of the video. The
 * chosen start and end live in this manager's fields, seeded from the draft. They are written back
 * to the draft only when Done is tapped, which also closes the screen; leaving any other way keeps
 * the draft's old range.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.record.clip.VideoClipperIndicator;

/**
 * Trimming the recorded clip: the handles over the length of the video mark the part kept, which
 * Done keeps for the post being made.
 */
public class VideoClipManager extends ComponentManager {

    /**
     * Initialized first in field order, so clipStart and clipEnd below copy the draft's values.
     */
    private final FeedPublishLocalModel draft = RecordManager.draft;
    private int clipStart = draft.clipStart;
    private int clipEnd = draft.clipEnd;

    public VideoClipManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new ClipView(this, inflater, container));
    }

    private class ClipView extends BaseView implements VideoClipperIndicator.Callback {
        private VideoClipperIndicator indicator;

        ClipView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
            super(manager, inflater, parent);
            inflate(R.layout.view_video_clip, inflater, parent);
        }

        @Override
        public void initViews() {
            VideoView video = view.findViewById(R.id.clip_video);
            video.setVideoPath(draft.videoPath);
            video.start();
            indicator = view.findViewById(R.id.clip_indicator);
            indicator.setCallback(this);
            // The kept part can't get narrower than the two handles side by side.
            indicator.setMinWidth(2 * context.getResources().getDimensionPixelSize(R.dimen.clip_handle_width));
            view.findViewById(R.id.clip_done).setOnClickListener(this);
            showLength(clipEnd - clipStart);
        }

        /** The time in the video at a place (px) on the indicator. */
        private int timeAt(int x) {
            int span = indicator.getWidth() - indicator.getPaddingLeft() - indicator.getPaddingRight();
            // Maps the padded inner width onto the duration. With span 1000 px, left padding 20
            // and duration 30000 ms, x = 520 gives 500 * 30000 / 1000 = 15000 ms. The long cast
            // keeps the product from overflowing int, and a zero width before layout gives 0.
            return span <= 0 ? 0 : (int) ((long) (x - indicator.getPaddingLeft()) * draft.duration / span);
        }

        private void showLength(int ms) {
            ((TextView) view.findViewById(R.id.clip_length)).setText(context.getString(R.string.clip_length, RecordManager.time(ms)));
        }

        @Override
        public void onTrimmed(int width) {
            // onTrimmed passes a width, not a position, so the left padding is added back for
            // timeAt to subtract.
            showLength(timeAt(width + indicator.getPaddingLeft()));
        }

        @Override
        public void onRangeChanged(int left, int right) {
            clipStart = timeAt(left);
            clipEnd = timeAt(right);
            showLength(clipEnd - clipStart);
        }

        @Override
        public void onClick(View v) {
            // The only listener set here is Done's, so a click commits the range to the draft
            // before finishing.
            draft.clipStart = clipStart;
            draft.clipEnd = clipEnd;
            getActivity().finish();
        }
    }
}
