package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * Lets a screen that is opened again show what the new intent asks for: init keeps the screen,
 * handleIntent gives it the intent and builds it again.
 */
public final class ActivityHelper {

    private static WeakReference<Activity> screen = new WeakReference<>(null);

    private ActivityHelper() {
    }

    public static void init(Activity activity) {
        screen = new WeakReference<>(activity);
    }

    public static void handleIntent(Intent intent) {
        Activity activity = screen.get();
        if (activity != null) {
            activity.setIntent(intent);
            activity.recreate();
        }
    }
}
