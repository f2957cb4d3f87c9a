/*
 * Hosts the group-creation screen: createFragment gives the base activity a new
 * GroupCreateFragment, and onCreate, onStart and onResume each record the matching start-up time
 * with Firebase Performance's app start trace, under this class's full name, before the inherited
 * step runs.
 */
package com.ixdevex.uplive.chat.group.create;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class GroupCreateActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return GroupCreateFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The time is stamped before super.onCreate so the measurement includes the base class's
        // own setup work.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.group.create.GroupCreateActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.group.create.GroupCreateActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.group.create.GroupCreateActivity");
        super.onStart();
    }
}
