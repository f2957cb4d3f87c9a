/*
 * Hosts one DiscoverByLanguageFragment. onCreate, onStart and onResume each report their time to
 * Firebase Performance's AppStartTrace before delegating to super, tagged with this class's full
 * name.
 */
package com.ixdevex.uplive.main.discover;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.SingleFragmentActivity;

public class DiscoverByLanguageActivity extends SingleFragmentActivity {


    @Override
    protected BaseFragment createFragment() {
        return DiscoverByLanguageFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The name is written as a literal string, so it has to be updated by hand if the class is
        // renamed or moved.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.main.discover.DiscoverByLanguageActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.main.discover.DiscoverByLanguageActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.main.discover.DiscoverByLanguageActivity");
        super.onStart();
    }
}
