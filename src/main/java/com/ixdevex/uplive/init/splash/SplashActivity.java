package com.ixdevex.uplive.init.splash;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.ixdevex.uplive.init.login.ui.LoginActivity;

import unnamed.AppStartup;
import unnamed.BaseActivity;

/**
 * The launcher: runs the start-up setup, then opens the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.splash.SplashActivity");
        super.onCreate(savedInstanceState);
        AppStartup.init(this);
        startActivity(new Intent(this, LoginActivity.class));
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
