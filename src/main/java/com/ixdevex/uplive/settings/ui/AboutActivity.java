/*
 * Hosts the about screen: the shared host activity shows the fragment from createDefaultFragment,
 * and the start, create and resume overrides each report this class's name to the Firebase
 * Performance app-start trace before running the base code.
 */
package com.ixdevex.uplive.settings.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.settings.ui.fragment.AboutFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.FragmentHostActivity;

public class AboutActivity extends FragmentHostActivity {


    /**
     * 默认的Fragment，需要子类复写提供对应的子Fragment
     */
    @Override
    protected BaseFragment createDefaultFragment() {
        // A new AboutFragment comes from its factory on each call.
        return AboutFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.settings.ui.AboutActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.settings.ui.AboutActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.settings.ui.AboutActivity");
        super.onStart();
    }

}
