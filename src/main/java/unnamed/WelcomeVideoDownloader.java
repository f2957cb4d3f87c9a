/*
 * Downloads the welcome video into the app's cache on a background executor. It writes to a .part
 * file and renames it to the final name only after the whole stream was copied. A static flag lets
 * at most one download run at a time.
 */
package unnamed;

import android.app.Activity;

import com.ixdevex.uplive.common.APIConfigs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the welcome video into the cache, where WelcomeFlashView plays it from the next start.
 */
public final class WelcomeVideoDownloader {

    private static final String FILE_NAME = "welcome_flash_bg.mp4";
    private static boolean running;

    private WelcomeVideoDownloader() {
    }

    public static synchronized void download(Activity activity) {
        // The flag is checked and set under the class lock; the worker clears it in finally, on
        // success or failure alike, so a later call can try again.
        if (running) {
            return;
        }
        running = true;
        final File target = new File(activity.getCacheDir(), FILE_NAME);
        final String url = APIConfigs.getApiUrl("static/" + FILE_NAME);
        ServiceManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                File part = new File(target.getPath() + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // renameTo reports failure by returning false rather than throwing, so it is
                    // logged here, and the .part file is left in place.
                    if (!part.renameTo(target)) {
                        ErrorLogger.log("welcome video not saved: " + target);
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                    // A failed or partial copy removes its .part file.
                    part.delete();
                } finally {
                    running = false;
                }
            }
        });
    }
}
