/*
 * Hosts the video detail screen: the base activity's createFragment hook supplies a
 * VideoDetailFragment, and back presses go through that fragment so it can consume them. The
 * window is kept on while this screen is shown. Activity results are passed to ChannelChecker, and
 * any exception is logged instead of thrown. The onCreate, onStart and onResume overrides record
 * AppStartTrace timestamps before calling the superclass.
 */
package com.ixdevex.uplive.video.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.AppManager;
import unnamed.AppStartup;
import unnamed.BaseActivity;
import unnamed.ChannelChecker;
import unnamed.ErrorLogger;

public class VideoDetailActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return VideoDetailFragment.newInstance();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate, so the mark comes before the base activity's own
        // onCreate work.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.video.detail.VideoDetailActivity");
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // The cast assumes the VideoDetailFragment from createFragment; when the fragment reports
        // it cannot go back, the press is swallowed and the activity stays open.
        if (fragment == null || ((VideoDetailFragment) fragment).canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // An exception from result handling is logged instead of escaping the lifecycle
            // callback.
            ChannelChecker.handleResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void initServices() {
        AppStartup.init(this);
        AppManager.getInstance().flush();
    }

    //----------------------------firebase performance监控代码----------------------------//


    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.video.detail.VideoDetailActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.video.detail.VideoDetailActivity");
        super.onStart();
    }
}
