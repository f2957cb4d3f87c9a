/*
 * Shows the fragment from BindMobileRewardFragment.newInstance inside the shared fragment-hosting
 * activity. In onCreate, onStart and onResume it records a Firebase Performance start timestamp
 * under this class's full name.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.BindMobileRewardFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class BindMobileRewardActivity extends BaseFragmentActivity{
    @Override
    protected BaseFragment createFragment() {
        return BindMobileRewardFragment.newInstance();
    }

    @Override
    protected void onStart() {
        // The timestamp is taken before calling the superclass, so it marks entry into the
        // callback rather than its end.
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.BindMobileRewardActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.BindMobileRewardActivity");
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.BindMobileRewardActivity");
        super.onCreate(savedInstanceState);
    }
}
