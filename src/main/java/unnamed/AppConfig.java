package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide settings, loaded at start by AppConfig2.init.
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
}
