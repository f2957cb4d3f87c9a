/*
 * Hosts a single BannerZoneFragment and records its create, start and resume times with Firebase
 * Performance's AppStartTrace, each before the matching super call.
 */
package com.ixdevex.uplive.main.banner;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.SingleFragmentActivity;

public class BannerZoneActivity extends SingleFragmentActivity {


    @Override
    protected BaseFragment createFragment() {
        return BannerZoneFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace call comes before super, so the timestamp marks the start of the callback.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.main.banner.BannerZoneActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.main.banner.BannerZoneActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.main.banner.BannerZoneActivity");
        super.onStart();
    }
}
