package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.ixdevex.uplive.common.APIConfigs;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows a picture from the API host (by its path there) in an image view, fetched off the main
 * thread; a view given another picture meanwhile keeps the later one.
 */
public final class ImageLoader {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void load(final ImageView view, String path) {
        final String url = APIConfigs.getApiUrl(path);
        view.setTag(url);
        ServiceManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        });
    }
}
