package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixdevex.uplive.common.APIConfigs;

/**
 * One photo or video of a post, full size, with its place among the others ("2 / 3").
 */
public class MediaView extends BaseView {

    public MediaView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_media, inflater, parent);
    }

    @Override
    public void initViews() {
    }

    /** Shows the photo or plays the video at the path on the API host, the video from start (ms). */
    public void show(String path, boolean video, int start, int index, int count) {
        ImageView image = view.findViewById(R.id.media_image);
        VideoView player = view.findViewById(R.id.media_video);
        image.setVisibility(video ? View.GONE : View.VISIBLE);
        player.setVisibility(video ? View.VISIBLE : View.GONE);
        if (video) {
            player.setVideoURI(Uri.parse(APIConfigs.getApiUrl(path)));
            player.seekTo(start);
            player.start();
        } else {
            ImageLoader.load(image, path);
        }
        ((TextView) view.findViewById(R.id.media_index)).setText((index + 1) + " / " + count);
    }

    /** Lets go of what is shown. */
    public void clear() {
        ((ImageView) view.findViewById(R.id.media_image)).setImageDrawable(null);
        ((VideoView) view.findViewById(R.id.media_video)).stopPlayback();
    }

    @Override
    public void onDestroy() {
        clear();
    }
}
