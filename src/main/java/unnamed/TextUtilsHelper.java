package unnamed;

import java.util.Locale;

/**
 * Checks text before it is sent: whether it has a word the app does not allow (the server checks
 * more).
 */
public final class TextUtilsHelper {

    private static final String[] SENSITIVE_WORDS = {"idiot", "moron"};

    private TextUtilsHelper() {
    }

    public static boolean isSensitive(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : SENSITIVE_WORDS) {
            if (lower.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
