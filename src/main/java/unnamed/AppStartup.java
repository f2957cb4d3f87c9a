package unnamed;

import android.content.Context;
import android.os.Environment;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's start-up setup, run once per start; after resetState() (the user left the app) the
 * next start runs it again.
 */
public class AppStartup {

    private static boolean done;

    public static void init(Context context) {
        if (!done) {
            AppConfig.init(context);
            AppConfig.storagePath = String.valueOf(context.getExternalFilesDir(null));
            AppConfig.externalStoragePath = Environment.getExternalStorageDirectory().getPath();
            DatabaseManager.init(context);
            AppPrefs.init(context);
            Fresco.initialize(context);
            done = true;
        }
    }

    public static void resetState() {
        done = false;
    }
}
