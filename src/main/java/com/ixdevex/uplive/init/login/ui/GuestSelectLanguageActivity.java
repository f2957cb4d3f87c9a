/*
 * Hosts GuestSelectLanguageFragment, which createFragment builds for the BaseActivity superclass,
 * and reports its onCreate, onStart and onResume times to Firebase Performance's app-start trace.
 */
package com.ixdevex.uplive.init.login.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.GuestSelectLanguageFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class GuestSelectLanguageActivity extends BaseActivity {


    @Override
    protected BaseFragment createFragment() {
        return GuestSelectLanguageFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Each lifecycle override stamps the time before calling super, so the trace marks the
        // start of the callback; the string passed is this class's fully qualified name.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.GuestSelectLanguageActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.GuestSelectLanguageActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.GuestSelectLanguageActivity");
        super.onStart();
    }
}
