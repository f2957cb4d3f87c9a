package unnamed;

/**
 * The app's saved settings as a whole: flush() writes what is pending to storage at once, for a
 * screen that may be the first of the app (opened from a link) and the last before it is killed.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void flush() {
        AppConfig.getSharedPreferences().edit().commit();
    }
}
