/*
 * Static helpers: the login check defers to AppConfig, the running check scans
 * AppConfig.activityList, and hideSoftInput closes the keyboard of the focused view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Checks and helpers the screens share.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static boolean isLoggedIn(Context context) {
        return AppConfig.isLoggedIn();
    }

    /**
     * Whether the app has a screen open besides the given one.
     */
    public static boolean isAppRunning(Context context) {
        // Activities are compared by identity, so an empty list, or one holding only the given
        // context, gives false.
        for (Activity activity : AppConfig.activityList) {
            if (activity != context) {
                return true;
            }
        }
        return false;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left alone.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
