/*
 * Shows a standalone FriendListFragment in a window anchored to the bottom of the screen. onCreate
 * resizes the window to the full screen width and 70% of the screen height. setupWindow is
 * overridden to do nothing, and finish applies a custom exit animation. onCreate, onStart and
 * onResume record their times for Firebase Performance's app start trace.
 */
package com.ixdevex.uplive.chat.friendslists;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.SingleFragmentActivity;

public class FriendListActivity extends SingleFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.friendslists.FriendListActivity");
        super.onCreate(savedInstanceState);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        // For example, a 2000 pixel tall display gives a window height of 1400 pixels; the int
        // cast drops any fraction.
        p.height = (int) (d.getHeight() * 0.7); // 高度设置为屏幕的0.7
        p.width = d.getWidth(); // 宽度设置为屏幕
        p.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(p); // 设置生效
    }

    @Override public void finish() {
        super.finish();
        // The first argument, 0, means no enter animation for the activity shown next.
        overridePendingTransition(0, 2130771978);
    }

    @Override protected BaseFragment createFragment() {
        return FriendListFragment.newStandaloneInstance();
    }

    @Override protected void setupWindow() {

    }

    @Override protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.friendslists.FriendListActivity");
        super.onResume();
    }

    @Override protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.friendslists.FriendListActivity");
        super.onStart();
    }
}
