/*
 * Converts dp to whole pixels by the screen's density.
 */
package unnamed;

import android.content.Context;

/**
 * Screen size conversions.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which gives 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
