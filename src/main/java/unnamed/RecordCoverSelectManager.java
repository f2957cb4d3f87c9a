/*
 * Lets the user pick a still from the kept part of the shared draft clip as its cover. The
 * slider's range is the clip length, and each move decodes the frame at clip start plus the slider
 * value. The last decoded frame is kept in a field so that Done can watermark it, save it as a PNG
 * in app storage and record its path in the draft before the screen finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Choosing the cover: a frame of the clip, by the time the slider picks; Done keeps it, with the
 * app's watermark, as the cover of the post being made.
 */
public class RecordCoverSelectManager extends ComponentManager {

    /**
     * The same draft object the record screen set in RecordManager, so the playback screen sees
     * the cover path written here.
     */
    private final FeedPublishLocalModel draft = RecordManager.draft;
    private Bitmap frame;

    public RecordCoverSelectManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new CoverView(this, inflater, container));
    }

    /** The video's picture at the time (ms), or null where the device gives none. */
    private Bitmap frameAt(int ms) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(draft.videoPath);
            // MediaMetadataRetriever takes the time in microseconds, so the milliseconds are
            // scaled by 1000: a clip start of 1000 and a slider at 2500 give 3500000.
            return retriever.getFrameAtTime(ms * 1000L);
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                ErrorLogger.log(e);
            }
        }
    }

    private void keepCover() throws IOException {
        // Named by the current time, so each saved cover goes to a new file.
        File file = new File(getContext().getFilesDir(), "cover_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            WatermarkFactory.createWatermark(getContext()).drawOn(frame).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        draft.coverPath = file.getPath();
    }

    private class CoverView extends BaseView implements SeekBar.OnSeekBarChangeListener {

        CoverView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
            super(manager, inflater, parent);
            inflate(R.layout.view_cover_select, inflater, parent);
        }

        @Override
        public void initViews() {
            SeekBar seek = view.findViewById(R.id.cover_seek);
            seek.setMax(draft.clipEnd - draft.clipStart);
            seek.setOnSeekBarChangeListener(this);
            view.findViewById(R.id.cover_done).setOnClickListener(this);
            // Called once by hand so the first frame and time show before the user touches the
            // slider.
            onProgressChanged(seek, 0, false);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress counts from the clip start, so the label shows time into the kept part
            // while the frame is read from the whole video.
            frame = frameAt(draft.clipStart + progress);
            ((ImageView) view.findViewById(R.id.cover_frame)).setImageBitmap(frame);
            ((TextView) view.findViewById(R.id.cover_time)).setText(context.getString(R.string.cover_at, RecordManager.time(progress)));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onClick(View v) {
            try {
                // With no frame, Done still closes the screen and leaves the draft's cover as it
                // was.
                if (frame != null) {
                    keepCover();
                }
                getActivity().finish();
            } catch (IOException e) {
                ErrorLogger.log(e);
                showToast(R.string.cover_failed);
            }
        }
    }
}
