/*
 * Keeps one static DAO session over the writable uplive.db database. getDaoSession returns null
 * until init has run.
 */
package unnamed;

import android.content.Context;

import com.ixdevex.uplive.gd.DaoMaster;
import com.ixdevex.uplive.gd.DaoSession;

/**
 * The app's database, opened at start (AppStartup).
 */
public class DatabaseManager {

    private static DaoSession daoSession;

    public static void init(Context context) {
        daoSession = new DaoMaster(new DaoMaster.OpenHelper(context, "uplive.db").getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
