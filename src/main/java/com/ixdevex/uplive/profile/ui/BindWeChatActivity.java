/*
 * Hosts the fragment from BindWeChatFragment.newInstance through the base fragment activity. Each
 * lifecycle callback shown first passes this class's full name to Firebase Performance's
 * AppStartTrace, then defers to the superclass.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.BindWeChatFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class BindWeChatActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return BindWeChatFragment.newInstance();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.BindWeChatActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.BindWeChatActivity");
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.BindWeChatActivity");
        super.onCreate(savedInstanceState);
    }
}
