/*
 * Hosts a MyPackFragment configured by the launching intent's "expired" flag, and records
 * AppStartTrace timing in its lifecycle callbacks. It overrides finish so that a user who is not
 * logged in is sent to SplashActivity instead of simply closing this screen.
 */
package com.ixdevex.uplive.profile.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.profile.ui.fragment.MyPackFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;
import unnamed.DialogUtils;

public class MyPackActivity extends BaseFragmentActivity {
    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.MyPackActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.MyPackActivity");
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.MyPackActivity");
        super.onCreate(savedInstanceState);

    }

    @Override
    protected BaseFragment createFragment() {
        // A missing "expired" extra is read as false.
        return MyPackFragment.newInstance(getIntent().getBooleanExtra("expired", false));
    }

    @Override
    public void finish() {
        // On this path super.finish is not called. Any closing of this screen comes from the
        // CLEAR_TOP and NEW_TASK flags on the SplashActivity intent.
        if (!DialogUtils.isLoggedIn(this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.finish();
        }
    }
}
