/*
 * Thin wrapper that logs error-level messages to Android's Log under a tag.
 */
package unnamed;

import android.util.Log;

public class AppLog {
    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
