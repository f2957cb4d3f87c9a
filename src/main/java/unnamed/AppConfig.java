package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.live.model.LanguageLabelModel;
import com.ixdevex.uplive.model.db.LiveListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App-wide settings, loaded at start by init; the signed-in user's state and the saved settings,
 * kept in the app's preferences.
 */
public class AppConfig {

    /** The app's language tag ("en-US"), empty or "auto" to follow the phone. */
    public static String language = "";
    /** Base address of the API server, ending in '/'. */
    public static String devApiUrl = "";
    /** Base address of the wallet server, ending in '/'. */
    public static String walletApiUrl = "";
    /** The app's live activities, oldest first. */
    public static final List<Activity> activityList = new ArrayList<>();
    /** Whether the store's billing is on: purchase results go to its ResultDispatcher. */
    public static boolean enabled = true;
    /** The app's folder on the phone's storage, set at start. */
    public static String storagePath = "";
    /** The phone's shared storage, whose folder "uplive" takes the camera's photos; set at start. */
    public static String externalStoragePath = "";

    private static SharedPreferences prefs;
    /** The language whose lives the discover-by-language screen shows. */
    public static LanguageLabelModel discoverLanguage;
    /**
     * Lives of the hot list and of the other live lists, for a screen that pages through them
     * (none yet); the lists clear them as they close.
     */
    public static List<LiveListModel> hotLiveCache;
    public static List<LiveListModel> liveListCache;
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        AppConfig.language = prefs.getString("language", "");
        AppConfig.devApiUrl = prefs.getString("dev_api_url", appContext.getString(R.string.api_host));
        AppConfig.walletApiUrl = prefs.getString("wallet_api_url", appContext.getString(R.string.wallet_api_host));
    }

    public static SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public static void setDevApiUrl(String url) {
        AppConfig.devApiUrl = url.endsWith("/") ? url : url + "/";
        prefs.edit().putString("dev_api_url", AppConfig.devApiUrl).apply();
    }

    public static void setWalletApiUrl(String url) {
        AppConfig.walletApiUrl = url;
        prefs.edit().putString("wallet_api_url", url).apply();
    }

    /**
     * Keeps the session the server opened on sign-in.
     */
    public static void saveLogin(long uid, String token, boolean guest) {
        prefs.edit().putLong("uid", uid).putString("token", token).putBoolean("guest", guest)
                .putLong("session_start", System.currentTimeMillis()).apply();
    }

    /** Forgets the session and what belongs to the user; the phone's settings stay. */
    public static void logout() {
        prefs.edit().remove("uid").remove("token").remove("guest").remove("session_start").remove("uplive_code")
                .remove("uplive_code_status").remove("signature").remove("diamond").remove("country").remove("friends").apply();
        UserSession.setMobile("");
        UserSession.bindMobileSwitch = null;
        AuthHelper.storePassphrase("");
        AuthHelper.setUser(null);
    }

    public static long getUid() {
        return prefs.getLong("uid", 0);
    }

    public static String getToken() {
        return prefs.getString("token", null);
    }

    public static boolean isLoggedIn() {
        return getUid() != 0;
    }

    public static boolean isGuestMode() {
        return prefs.getBoolean("guest", false);
    }

    public static long getSessionStartTime() {
        return prefs.getLong("session_start", 0);
    }

    /** What starts the keys this phone makes for server records. */
    public static String getKeyPrefix() {
        return "android";
    }

    public static long getDiamond() {
        return prefs.getLong("diamond", 0);
    }

    public static void setDiamond(long diamond) {
        prefs.edit().putLong("diamond", diamond).apply();
    }

    public static String getSignature() {
        return prefs.getString("signature", "");
    }

    public static void setSignature(String signature) {
        prefs.edit().putString("signature", signature).apply();
    }

    /** The user's UpLive code (the number others find them by). */
    public static String getUpLiveCode() {
        return prefs.getString("uplive_code", "");
    }

    public static void setUpLiveCode(String code) {
        prefs.edit().putString("uplive_code", code).apply();
    }

    /** 1 once the user has set their UpLive code, which can be set once. */
    public static void setUpliveCodeStatus(int status) {
        prefs.edit().putInt("uplive_code_status", status).apply();
    }

    public static boolean isThirdPartyLoginEnabled() {
        return appContext.getResources().getBoolean(R.bool.third_party_login);
    }

    public static void saveLanguage(String language) {
        AppConfig.language = language;
        prefs.edit().putString("language", language).apply();
    }

    public static void setBadgeShown(boolean shown) {
        prefs.edit().putBoolean("badge_shown", shown).apply();
    }

    /** Keeps the uids of the user's friends, as the friend list last gave them. */
    public static void setFriends(List<UserInfo> friends) {
        Set<String> uids = new HashSet<>();
        for (UserInfo friend : friends) {
            uids.add(String.valueOf(friend.getUid()));
        }
        prefs.edit().putStringSet("friends", uids).apply();
    }

    public static boolean isFriend(long uid) {
        return prefs.getStringSet("friends", Collections.<String>emptySet()).contains(String.valueOf(uid));
    }

    public static String getCountry() {
        return prefs.getString("country", "");
    }

    public static void setCountry(String country) {
        prefs.edit().putString("country", country).apply();
    }

    /** Whether the user has seen the hot list's guide through (watched a live show). */
    public static boolean isLiveGuideDone() {
        return prefs.getBoolean("live_guide_done", false);
    }

    public static void setLiveGuideDone() {
        prefs.edit().putBoolean("live_guide_done", true).apply();
    }

    /**
     * Whether this is a guest's session: an account that no sign-in is bound to yet, so it counts
     * as a session, and the prompt to bind an account (to be able to restore it) is for it.
     */
    public static boolean isAccountBound() {
        return isGuestMode();
    }
}
