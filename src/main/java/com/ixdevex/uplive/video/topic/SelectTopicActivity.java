/*
 * Hosts a SelectTopicFragment supplied through the base activity's createFragment hook, and
 * records AppStartTrace timestamps in onCreate, onStart and onResume before each superclass call.
 */
package com.ixdevex.uplive.video.topic;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class SelectTopicActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        // A new fragment is returned each time the base activity asks, with no arguments attached.
        return SelectTopicFragment.newInstance();
    }

    //----------------------------firebase performance监控代码----------------------------//


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.video.topic.SelectTopicActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.video.topic.SelectTopicActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.video.topic.SelectTopicActivity");
        super.onStart();
    }
}
