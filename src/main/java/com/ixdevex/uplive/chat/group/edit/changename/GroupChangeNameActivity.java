/*
 * Hosts the screen for renaming a group: createFragment returns a new GroupChangeNameFragment,
 * while onCreate, onStart and onResume record their start-up times with Firebase Performance's app
 * start trace, keyed by this class's full name, before each calls through to the base activity.
 */
package com.ixdevex.uplive.chat.group.edit.changename;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class GroupChangeNameActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return GroupChangeNameFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.group.edit.changename.GroupChangeNameActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        // Recorded before super.onResume so the timestamp precedes whatever the base class does
        // when the activity resumes.
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.group.edit.changename.GroupChangeNameActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.group.edit.changename.GroupChangeNameActivity");
        super.onStart();
    }
}
