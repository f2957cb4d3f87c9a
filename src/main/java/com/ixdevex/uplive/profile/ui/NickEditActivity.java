/*
 * Hosts a single NickEditFragment kept in the inherited fragment field, and records AppStartTrace
 * timing under this class name. Back presses are passed on only while the fragment reports no
 * update in progress.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.NickEditFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class NickEditActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        // The fragment is created lazily and cached, so repeated calls return the same instance,
        // which onBackPressed later reads.
        if (fragment == null) {
            fragment = NickEditFragment.newInstance();
        }
        return fragment;
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.NickEditActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.NickEditActivity");
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.NickEditActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        if (fragment == null) {
            super.onBackPressed();
        } else {
            // This local variable shadows the field and casts it, which assumes that only
            // createFragment ever fills the field.
            NickEditFragment fragment = (NickEditFragment) this.fragment;
            // While isUpdate returns true the back press is swallowed, and the screen stays open.
            if (!fragment.isUpdate()) {
                super.onBackPressed();
            }
        }
    }
}
