/*
 * Hosts the country live list screen. It supplies a new HotCountryLiveListFragment through
 * createFragment. In onCreate, onStart and onResume it stamps the start-up trace with this class's
 * name before calling the superclass.
 */
package com.ixdevex.uplive.main.hot;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class HotCountryLiveListActivity extends BaseFragmentActivity {
    @Override
    protected BaseFragment createFragment() {
        return HotCountryLiveListFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The timestamp is recorded before super, so it reflects entry to onCreate rather than the
        // end of the base class's setup.
        AppStartTrace.setLauncherActivityOnCreateTime(HotCountryLiveListActivity.class.getName());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime(HotCountryLiveListActivity.class.getName());
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime(HotCountryLiveListActivity.class.getName());
        super.onStart();
    }
}
