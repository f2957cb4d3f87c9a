/*
 * Caches screen metrics in static fields for the whole process: init fills them from an Activity
 * and its resources, and other code reads them afterwards. Until init runs, the fields keep their
 * defaults, such as 0 for the screen size. Action bar and status bar heights are looked up only
 * while they are still 0, so later calls keep the first values found.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
    public static int modeDefault = 0;
    public static int modeLandscape = 1;
    public static int modeTablet = 2;
    public static float density = 1;
    public static float screenHeight = 0;
    public static float screenWidth = 0;
    public static float actionBarHeight = 0;
    public static float statusBarHeight = 0;
    public static int topOffset = 0;
    public static boolean tablet = false;

    public static boolean isTablet() {
        return tablet;
    }

    public static void init(Context context, Resources resources, boolean isTablet) {
        // context must be an Activity; anything else throws ClassCastException here.
        WindowManager manager = ((Activity) context).getWindowManager();
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        // Scaled against a 1920-pixel-tall reference: a display density of 2 on a 1280-high screen
        // gives 2 × 1920 / 1280 = 3.
        density = resources.getDisplayMetrics().density * 1920f / screenHeight;
        // A 1920-high screen gives 153 px here, or 105 px on a tablet after the override below.
        topOffset = (int) (0.08f * screenHeight);
        if (isTablet) {
            topOffset = (int) (0.055f * screenHeight);
        }
        if (actionBarHeight == 0) {
            TypedValue tv = new TypedValue();
            if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.getDisplayMetrics());
            }
        }
        if (statusBarHeight == 0) {
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId);
            }
        }
        tablet = isTablet;
    }
}
