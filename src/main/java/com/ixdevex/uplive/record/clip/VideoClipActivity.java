/*
 * Hosts the video cropping screen: createFragment logs a show event and returns a
 * VideoClipFragment, while the create, start and resume overrides each record a start-trace
 * timestamp under this class name before calling the superclass.
 */
package com.ixdevex.uplive.record.clip;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;
import unnamed.Analytics;

/**
 * 视频裁剪页面
 */

public class VideoClipActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        // The show event is logged on every call, so it fires once for each fragment this activity
        // builds.
        Analytics.onEvent("Video_cropping_show");
        return new VideoClipFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.record.clip.VideoClipActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.record.clip.VideoClipActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.record.clip.VideoClipActivity");
        super.onStart();
    }
}
