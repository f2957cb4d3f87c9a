package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads what an incoming intent carries.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** The intent's extras, or null. */
    public static Bundle getBundle(Intent intent) {
        return intent.getExtras();
    }
}
