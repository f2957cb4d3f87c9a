package unnamed;

/**
 * Facts about the app's language.
 */
public class LocaleUtils {

    public static boolean isAR() {
        return AppConfig.language.startsWith("ar");
    }
}
