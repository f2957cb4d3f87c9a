/*
 * Static helpers: a null-safe check that a collection is not empty, and the display's width and
 * height in pixels, read from the context's resources.
 */
package unnamed;

import android.content.Context;

import java.util.Collection;

/**
 * Checks on lists, and the screen's size.
 */
public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
