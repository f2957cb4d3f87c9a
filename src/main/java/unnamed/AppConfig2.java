package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's state and the saved settings, kept in the app's preferences.
 */
public class AppConfig2 {

    private static SharedPreferences prefs;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        AppConfig.language = prefs.getString("language", "");
        AppConfig.devApiUrl = prefs.getString("dev_api_url", appContext.getString(R.string.api_host));
    }

    public static SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public static void setDevApiUrl(String url) {
        AppConfig.devApiUrl = url.endsWith("/") ? url : url + "/";
        prefs.edit().putString("dev_api_url", AppConfig.devApiUrl).apply();
    }

    public static long getUid() {
        return prefs.getLong("uid", 0);
    }

    public static boolean isLoggedIn() {
        return getUid() != 0;
    }

    public static boolean isThirdPartyLoginEnabled() {
        return appContext.getResources().getBoolean(R.bool.third_party_login);
    }
}
