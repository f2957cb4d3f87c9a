package unnamed;

import android.os.Bundle;

/**
 * Host for the start, sign-in and stand-alone screens: sets up services on create, routes deep
 * links (BindAccountHelper) and calls onExit() when the user leaves the app from it.
 */
public class BaseActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initServices();
        BindAccountHelper.handleIncomingIntent(this);
    }

    protected void initServices() {
    }

    @Override
    public void onBackPressed() {
        boolean leavingApp = isTaskRoot();
        super.onBackPressed();
        if (leavingApp && isFinishing()) {
            onExit();
        }
    }

    protected void onExit() {
    }
}
