/*
 * Static wrapper over one private SharedPreferences file, shared by all callers through static
 * fields. init stores the Context, and the String methods reload prefs and editor from it on every
 * call. The boolean methods use whatever the last init or reload left, so until one of those has
 * run with a non-null context they do nothing (put) or return false (get).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static Context context;

    public static void init(Context context) {
        AppPrefs.context = context;
        if (AppPrefs.context != null) {
            prefs = AppPrefs.context.getSharedPreferences("rosecoin_data_shared_pref", Context.MODE_PRIVATE);
            editor = prefs.edit();
        } else {
            editor = null;
            prefs = null;
        }
    }

    private static void reloadPrefs() {
        if (AppPrefs.context != null) {
            prefs = AppPrefs.context.getSharedPreferences("rosecoin_data_shared_pref", Context.MODE_PRIVATE);
            editor = prefs.edit();
        } else {
            editor = null;
            prefs = null;
        }
    }

    public static synchronized void putString(String key, String value) {
        reloadPrefs();
        if (editor != null) {
            editor.putString(key, value);
            // commit writes synchronously and returns only after the write is done, so a read that
            // follows sees the new value.
            editor.commit();
        }
    }

    public static synchronized String getString(String key, String defaultValue) {
        reloadPrefs();
        if (prefs != null) {
            return prefs.getString(key, defaultValue);
        }
        return null;
    }

    public static synchronized void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.commit();
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defaultValue);
        }
        return false;
    }
}
