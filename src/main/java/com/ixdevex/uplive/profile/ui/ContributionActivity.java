/*
 * Shows a RankListFragment created with true as a panel anchored to the bottom of the screen. The
 * panel is full display width and seven tenths of the display height. Every resume posts a
 * RankRefreshEvent, closing plays a custom exit animation, and no toolbar is set up.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.RankListFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;
import unnamed.EventBusHub;
import unnamed.RankRefreshEvent;

public class ContributionActivity extends BaseFragmentActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.ContributionActivity");
        super.onCreate(savedInstanceState);
        // The window attributes are changed after super.onCreate, once the window exists. With a
        // 1920 px tall, 1080 px wide display, the height becomes 1344 and the width 1080.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = (int) (display.getHeight() * 0.7);
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.ContributionActivity");
        super.onStart();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 as the enter animation means no animation for the screen being revealed, while
        // the second argument names this screen's exit animation resource.
        overridePendingTransition(0, 2130771978);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.ContributionActivity");
        super.onResume();

        //通知刷新贡献榜
        EventBusHub.post(new RankRefreshEvent());
    }

    /**
     * Left empty, so the inherited toolbar setup is not applied to this bottom panel.
     */
    @Override
    protected void initToolbar() {
    }

    @Override
    protected BaseFragment createFragment() {
        return RankListFragment.newInstance(true);
    }
}
