/*
 * Hosts the group-edit screen: createFragment returns a new GroupEditFragment, and onCreate,
 * onStart and onResume each log their start-up time with Firebase Performance's app start trace,
 * under this class's full name, before calling the inherited method.
 */
package com.ixdevex.uplive.chat.group.edit;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class GroupEditActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return GroupEditFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.group.edit.GroupEditActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        // Logged ahead of super.onResume so the recorded moment comes before the inherited resume
        // work.
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.group.edit.GroupEditActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.group.edit.GroupEditActivity");
        super.onStart();
    }
}
