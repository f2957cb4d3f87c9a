/*
 * Hosts RegisterUpdateInfoFragment and lets it intercept the back button before the default
 * behaviour runs. The lifecycle overrides record app-start timings with Firebase Performance.
 */
package com.ixdevex.uplive.init.login.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.RegisterUpdateInfoFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class RegisterUpdateInfoActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return RegisterUpdateInfoFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        try {
            if (fragment != null) {
                // The fragment returns true when it consumed the press, so only false runs the
                // default back handling; with no fragment the default runs directly.
                if (!((RegisterUpdateInfoFragment) fragment).handleBackPressed()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Any exception, including a ClassCastException from the cast above, still ends in the
            // default back action, so the press is never lost; RegisterMailActivity only logs in
            // this case.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Timing is recorded before super, so the trace marks the start of each lifecycle
        // callback.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity");
        super.onStart();
    }
}
