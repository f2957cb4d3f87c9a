package unnamed;

import android.app.Activity;

/**
 * Traces the screens as they come to the front.
 */
public final class ActivityLifecycleHelper {

    private ActivityLifecycleHelper() {
    }

    public static void onActivityResumed(Activity activity) {
        ErrorLogger.log(activity.getClass().getSimpleName() + " resumed");
    }
}
