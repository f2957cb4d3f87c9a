package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
     * Whether the service's app is on this phone (asked for the services that need their app).
     */
    public static boolean isAvailable(Activity activity, PP_SHARE_CHANNEL channel) {
        String app = channel == PP_SHARE_CHANNEL.LINE ? "jp.naver.line.android" : channel == PP_SHARE_CHANNEL.WHATSAPP ? "com.whatsapp" : null;
        return app == null || activity.getPackageManager().getLaunchIntentForPackage(app) != null;
    }

    /**
     * Shares the content through the service: a text message or an e-mail goes through the
     * phone's own app; the other services through the third-party module. Returns whether the
     * sharing went ahead.
     */
    public static boolean share(Activity activity, ShareInfo info, ShareContent content, String name) {
        ShareMessage system = new ShareMessage();
        system.content = content.getContent() + " " + content.getUrl();
        if (info.channel == PP_SHARE_CHANNEL.SMS) {
            system.intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", system.content);
        } else if (info.channel == PP_SHARE_CHANNEL.EMAIL) {
            system.intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, info.title).putExtra(Intent.EXTRA_TEXT, system.content);
        } else {
            Toast.makeText(activity, activity.getString(R.string.third_party_share_unavailable, name), Toast.LENGTH_SHORT).show();
            return false;
        }
        activity.startActivity(system.intent);
        return true;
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
