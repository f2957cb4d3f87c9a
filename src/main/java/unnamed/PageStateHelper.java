package unnamed;

import android.app.Dialog;

/**
 * The pushed message shown over the screen in front; reset() closes it.
 */
public final class PageStateHelper {

    private static Dialog shown;

    private PageStateHelper() {
    }

    public static void show(Dialog dialog) {
        reset();
        shown = dialog;
    }

    public static void reset() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        shown = null;
    }
}
