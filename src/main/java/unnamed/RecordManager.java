package unnamed;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;

/**
 * The record screen (see RecordHolder), and what the record screens share: the permissions they
 * need and the post being made on them.
 */
public class RecordManager extends ComponentManager {

    public static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** The post being made on the record screens, from the recording until it is published. */
    public static FeedPublishLocalModel draft;
    /** Holds the camera and the recorder, and takes the back key while recording. */
    public final RecordHolder controller;

    public RecordManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        controller = new RecordHolder(this, inflater, container);
        attachView(controller);
    }

    /** A length in ms as minutes and seconds ("0:05"). */
    public static String time(long ms) {
        return String.format(java.util.Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
