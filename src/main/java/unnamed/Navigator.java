package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ixdevex.uplive.webview.ComWebViewActivity;

/**
 * Opens the app's screens and web pages.
 */
public final class Navigator {

    private Navigator() {
    }

    public static void startActivity(Activity activity, Class<?> screen) {
        startActivity(activity, screen, null);
    }

    public static void startActivity(Activity activity, Class<?> screen, Bundle extras) {
        Intent intent = new Intent(activity, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    /** Opens the screen with one extra, such as a live room with its live under "roominfo". */
    public static void startActivity(Activity activity, Class<?> screen, String key, Parcelable value) {
        Bundle extras = new Bundle();
        extras.putParcelable(key, value);
        startActivity(activity, screen, extras);
    }

    /**
     * Shows the page at url in the app's web page screen.
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, ComWebViewActivity.class);
        intent.putExtra(ComWebViewActivity.KEY_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
