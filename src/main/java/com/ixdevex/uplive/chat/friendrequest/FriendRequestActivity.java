/*
 * Single-fragment activity that shows a new FriendRequestFragment, created through createFragment.
 * Its onCreate, onStart and onResume each record that step's time for Firebase Performance's app
 * start trace before calling the superclass.
 */
package com.ixdevex.uplive.chat.friendrequest;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.SingleFragmentActivity;

public class FriendRequestActivity extends SingleFragmentActivity {
    @Override protected BaseFragment createFragment() {
        // Each call returns a new instance, and the fragment takes no arguments.
        return FriendRequestFragment.newInstance();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.friendrequest.FriendRequestActivity");
        super.onCreate(savedInstanceState);
    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.friendrequest.FriendRequestActivity");
        super.onResume();
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.friendrequest.FriendRequestActivity");
        super.onStart();
    }
}
