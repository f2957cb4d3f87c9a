package unnamed;

import android.content.Context;

/**
 * The app's resources as a live room's modules use them.
 */
public class ResourceHelper {

    private final Context context;

    public ResourceHelper(Context context) {
        this.context = context;
    }

    public String getString(int resId, Object... args) {
        return context.getString(resId, args);
    }
}
