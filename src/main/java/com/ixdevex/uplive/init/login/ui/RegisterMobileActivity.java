/*
 * Hosts RegisterMobileFragment, created through createFragment for the BaseActivity superclass,
 * and reports its onCreate, onStart and onResume times to Firebase Performance's app-start trace.
 */
package com.ixdevex.uplive.init.login.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.RegisterMobileFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class RegisterMobileActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return RegisterMobileFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Recording before super.onCreate marks the start of the callback; the fully qualified
        // class name labels the entry, as in onResume and onStart.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.RegisterMobileActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.RegisterMobileActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.RegisterMobileActivity");
        super.onStart();
    }

}
