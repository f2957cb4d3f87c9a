/*
 * Hosts the cover-selection screen in a full-screen window without a title that keeps the screen
 * on. onCreate sets these window flags and logs the show event before the superclass runs, and
 * back presses log a return click with the country. createFragment supplies a
 * RecordCoverSelectFragment.
 */
package com.ixdevex.uplive.record.coverselect;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;
import unnamed.AppConfig;
import unnamed.Analytics;

/**
 * 视频封面选择
 */

public class RecordCoverSelectActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.record.coverselect.RecordCoverSelectActivity");
        // The window is configured before super.onCreate because requestWindowFeature has to be
        // called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持长亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);//设置全屏
        // The show event carries the country from AppConfig and is logged on every creation of
        // this activity.
        Analytics.onEventWithCountry("Change_cover_page_show", AppConfig.getCountry());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Logged before the superclass handles the back press, so the click is recorded even if
        // the activity then finishes.
        Analytics.onEventWithCountry("Change_cover_page_return_click", AppConfig.getCountry());
        super.onBackPressed();

    }

    @Override
    protected BaseFragment createFragment() {
        return new RecordCoverSelectFragment();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.record.coverselect.RecordCoverSelectActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.record.coverselect.RecordCoverSelectActivity");
        super.onStart();
    }
}
