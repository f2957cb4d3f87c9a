/*
 * Hosts a VideoTopicListFragment from the base activity's createFragment hook and records
 * AppStartTrace timestamps in onCreate, onStart and onResume, each taken before the superclass
 * call.
 */
package com.ixdevex.uplive.video.topic;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseActivity;

public class VideoTopicListActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return VideoTopicListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marked before super.onCreate, so the timestamp comes before the base activity's onCreate
        // work.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.video.topic.VideoTopicListActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.video.topic.VideoTopicListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.video.topic.VideoTopicListActivity");
        super.onStart();
    }
}
