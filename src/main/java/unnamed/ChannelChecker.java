package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The app's gateway to the third-party services (sign-in and share).
 */
public class ChannelChecker {

    /**
     * Takes an activity result that carries a third-party service's answer.
     */
    public static void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        ErrorLogger.log("ChannelChecker", "result " + requestCode + "/" + resultCode);
    }
}
