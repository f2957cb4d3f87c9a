package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixdevex.ppthird.PPThird;
import com.ixdevex.ppthird.PP_SHARE_CHANNEL;

/**
 * The app's gateway to the third-party services (sign-in and share), through the third-party
 * module.
 */
public class ChannelChecker {

    /**
     * Signs in through the service; when it cannot, the user is told so under its name.
     */
    public static void login(final Activity activity, PP_SHARE_CHANNEL channel, final String name) {
        PPThird.login(activity, channel, new PPThird.LoginCallback() {
            @Override
            public void onFailure(PP_SHARE_CHANNEL channel) {
                Toast.makeText(activity, activity.getString(R.string.third_party_unavailable, name), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes an activity result that carries a third-party service's answer.
     */
    public static void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (!PPThird.onActivityResult(activity, requestCode, resultCode, data)) {
            ErrorLogger.log("ChannelChecker", "no service took result " + requestCode + "/" + resultCode);
        }
    }
}
