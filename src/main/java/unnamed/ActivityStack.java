package unnamed;

import java.util.List;

/**
 * Checks on the app's list of live activities (AppConfig.activityList).
 */
public final class ActivityStack {

    private ActivityStack() {
    }

    public static boolean isNotEmpty(List<?> activities) {
        return activities != null && !activities.isEmpty();
    }
}
