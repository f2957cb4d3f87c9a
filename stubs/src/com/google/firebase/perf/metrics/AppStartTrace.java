package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for Firebase Performance's start-up trace, which is not served here: each mark is
 * written to the log with the time since boot instead of being sent to Firebase.
 */
public class AppStartTrace {

    public static void setLauncherActivityOnCreateTime(String activity) {
        mark("onCreate", activity);
    }

    public static void setLauncherActivityOnStartTime(String activity) {
        mark("onStart", activity);
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
        mark("onResume", activity);
    }

    private static void mark(String phase, String activity) {
        Log.d("AppStartTrace", activity + " " + phase + " " + SystemClock.uptimeMillis());
    }
}
