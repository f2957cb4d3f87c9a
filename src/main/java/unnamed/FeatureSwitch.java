package unnamed;

/**
 * <p>This class is used to specify whether a particular feature is supported.</p>
 */

public class FeatureSwitch {

    /**
     * Always reports the feature as supported.
     */
    public static boolean isSupported() {
        // No condition is checked, so callers never get false.
        return true;
    }
}
