/*
 * Hosts one DiscoverLanguageFragment and reports its onCreate, onStart and onResume times to
 * Firebase Performance's AppStartTrace, each before the super call.
 */
package com.ixdevex.uplive.main.discover;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.SingleFragmentActivity;

public class DiscoverLanguageActivity extends SingleFragmentActivity {


    @Override
    protected BaseFragment createFragment() {
        return DiscoverLanguageFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The trace is keyed by this class's full name written as a string, which does not follow
        // a rename or move.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.main.discover.DiscoverLanguageActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.main.discover.DiscoverLanguageActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.main.discover.DiscoverLanguageActivity");
        super.onStart();
    }
}
