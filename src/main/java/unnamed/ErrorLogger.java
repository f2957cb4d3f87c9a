/*
 * Thin wrappers over Android's log: plain messages at info level under one app tag, tagged
 * messages at debug level, and errors with their stack trace.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log of errors and traces.
 */
public final class ErrorLogger {

    private static final String TAG = "UpLive";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
