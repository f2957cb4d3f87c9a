/*
 * Hosts RegisterMobileResetPasswordFragment, supplied through createFragment to the BaseActivity
 * superclass, and records its onCreate, onStart and onResume times with Firebase Performance's
 * app-start trace.
 */
package com.ixdevex.uplive.init.login.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.RegisterMobileResetPasswordFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class RegisterMobileResetPasswordActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return RegisterMobileResetPasswordFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Stamping the time before super.onCreate marks entry into the callback; onResume and
        // onStart follow the same order with the same fully qualified class name.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.RegisterMobileResetPasswordActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.RegisterMobileResetPasswordActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.RegisterMobileResetPasswordActivity");
        super.onStart();
    }
}
