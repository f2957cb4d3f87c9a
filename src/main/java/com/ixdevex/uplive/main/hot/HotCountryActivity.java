/*
 * Hosts the hot-country screen. It supplies a new HotCountryFragment through createFragment. In
 * onCreate, onStart and onResume it stamps the start-up trace with this class's name before
 * handing control to the superclass.
 */
package com.ixdevex.uplive.main.hot;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class HotCountryActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return HotCountryFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The timestamp is taken before super, so it marks entry to onCreate ahead of the base
        // class's own creation work.
        AppStartTrace.setLauncherActivityOnCreateTime(HotCountryActivity.class.getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(HotCountryActivity.class.getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(HotCountryActivity.class.getName());
        super.onStart();
    }
}
