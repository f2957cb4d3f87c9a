package com.ixdevex.uplive.init.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.ixdevex.uplive.init.login.ui.LoginActivity;
import com.ixdevex.uplive.main.MainActivity;

import unnamed.AppStartup;
import unnamed.BaseActivity;
import unnamed.DialogUtils;

/**
 * The launcher: runs the start-up setup, then opens the home screen for a signed-in user and the
 * login screen for anyone else.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Starts the app afresh, as after signing in or out.
     */
    public static void restart(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.splash.SplashActivity");
        super.onCreate(savedInstanceState);
        AppStartup.init(this);
        startActivity(new Intent(this, DialogUtils.isLoggedIn(this) ? MainActivity.class : LoginActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.splash.SplashActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.splash.SplashActivity");
        super.onStart();
    }
}
