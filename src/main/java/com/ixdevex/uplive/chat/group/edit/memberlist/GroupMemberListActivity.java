/*
 * Hosts the group member list: createFragment returns a new GroupMemberListFragment, and onCreate,
 * onStart and onResume each report their start-up time to Firebase Performance's app start trace
 * under this class's full name before calling the inherited method. The class also exposes a
 * public string key constant.
 */
package com.ixdevex.uplive.chat.group.edit.memberlist;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class GroupMemberListActivity extends BaseFragmentActivity {
    public static final String KEY_IS_DELETE = "is_delete";

    @Override
    protected BaseFragment createFragment() {
        return GroupMemberListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Stamped before super.onCreate so the trace includes the base activity's creation work,
        // such as setting up the fragment from createFragment.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.group.edit.memberlist.GroupMemberListActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.group.edit.memberlist.GroupMemberListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.group.edit.memberlist.GroupMemberListActivity");
        super.onStart();
    }
}
