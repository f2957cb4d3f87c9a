/*
 * Hosts RegisterEmailValidateFragment, returned from createFragment for the BaseActivity
 * superclass, and records its onCreate, onStart and onResume times with Firebase Performance's
 * app-start trace.
 */
package com.ixdevex.uplive.init.login.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.RegisterEmailValidateFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class RegisterEmailValidateActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return RegisterEmailValidateFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Marking the time before super.onCreate captures the start of the callback; each
        // lifecycle override passes this class's fully qualified name as the label.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.RegisterEmailValidateActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.RegisterEmailValidateActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.RegisterEmailValidateActivity");
        super.onStart();
    }
}
