/*
 * Plays a cached welcome video inside a given container, or starts a download of it when the cache
 * file is missing or empty. videoView is set only when playback starts, so start, stop and destroy
 * resume, pause and stop the video only after that and otherwise do nothing. Each method logs
 * exceptions instead of throwing them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.widget.ScaleType;
import com.ixdevex.uplive.widget.TextureVideoView;

import java.io.File;

public class WelcomeFlashView extends BaseFlashView {
    private TextureVideoView videoView;
    private String path;

    public WelcomeFlashView(ComponentManager manager) {
        super(manager);
    }

    @Override
    public void initViews(View view) {
        playWelcomeVideo(view);
    }

    private void playWelcomeVideo(View view) {
        try {
            // The passed view must be a ViewGroup; otherwise the cast throws and the exception is
            // only logged.
            View parentView = LayoutInflater.from(manager.getActivity()).inflate(R.layout.view_welcome_video, ((ViewGroup) view));
            // A fixed file name in the activity's cache dir, so every call checks the same file.
            path = manager.getActivity().getCacheDir().getAbsolutePath() + File.separator + "welcome_flash_bg.mp4";
            File file = new File(path);
            // A zero-length file counts as absent. In that case videoView stays null for this
            // instance and only the download is started.
            if (file.exists() && file.length() != 0) {
                videoView = parentView.findViewById(R.id.welcome_video);
                videoView.setVideoWidth(607);
                videoView.setVideoHeight(1080);
                videoView.setScaleType(ScaleType.CENTER_CROP);
                videoView.setVideoPath(path);
                videoView.start();
            } else {
                WelcomeVideoDownloader.download(manager.getActivity());
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void start() {
        try {
            if (videoView != null) {
                videoView.resume();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void stop() {
        try {
            if (videoView != null) {
                videoView.pause();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void destroy() {
        try {
            if (videoView != null) {
                videoView.stop();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

}
