/*
 * Hosts RegisterMailFragment and gives it first refusal on the back button before the default
 * behaviour runs. The lifecycle overrides record app-start timings with Firebase Performance.
 */
package com.ixdevex.uplive.init.login.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.RegisterMailFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;
import unnamed.ErrorLogger;

public class RegisterMailActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return RegisterMailFragment.newInstance();
    }

    @Override
    public void onBackPressed() {
        try {
            if (fragment != null) {
                // The fragment returns true when it consumed the press; only false leads to the
                // default back handling, and with no fragment the default runs directly.
                if (!((RegisterMailFragment) fragment).handleBackPressed()) {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // An exception here, such as a ClassCastException from the cast, is only logged, so
            // that press has no further effect; RegisterUpdateInfoActivity instead falls back to
            // the default back action.
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Timing is recorded before super, so the trace marks the start of each lifecycle
        // callback.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.RegisterMailActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.RegisterMailActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.RegisterMailActivity");
        super.onStart();
    }
}
