/*
 * Hosts the fragment from DiamondListFragment.newInstance and logs Firebase Performance start
 * timing under this class's name. Activity results are offered to a shared ResultDispatcher first
 * when AppConfig.enabled is set, and otherwise go straight to the superclass.
 */
package com.ixdevex.uplive.profile.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.DiamondListFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.AppConfig;
import unnamed.BaseFragmentActivity;
import unnamed.ErrorLogger;
import unnamed.ResultDispatcher;

public class DiamondListActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return DiamondListFragment.newInstance();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.profile.ui.DiamondListActivity");
        super.onStart();
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.profile.ui.DiamondListActivity");
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.profile.ui.DiamondListActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The superclass sees the result only when the flag is off or the dispatcher returns
            // false. A true return means the dispatcher took the result, and the superclass is
            // skipped.
            if (AppConfig.enabled) {
                if (!ResultDispatcher.getInstance().onActivityResult(requestCode, resultCode, data)) {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
