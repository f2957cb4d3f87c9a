/*
 * Hosts the list of groups: createFragment builds a GroupListFragment with its plain constructor,
 * and onCreate, onStart and onResume each log their start-up time with Firebase Performance's app
 * start trace under this class's full name before running the inherited step.
 */
package com.ixdevex.uplive.chat.group.list;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class GroupListActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return new GroupListFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The timestamp is taken before super.onCreate so it covers the base activity's setup.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.group.list.GroupListActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.group.list.GroupListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.group.list.GroupListActivity");
        super.onStart();
    }
}
