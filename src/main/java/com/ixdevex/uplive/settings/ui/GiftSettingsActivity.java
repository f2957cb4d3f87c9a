/*
 * Hosts the gift settings screen; the lifecycle overrides add Firebase Performance app-start marks
 * under this class's name.
 */
package com.ixdevex.uplive.settings.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.settings.ui.fragment.GiftSettingsFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.FragmentHostActivity;

public class GiftSettingsActivity extends FragmentHostActivity {


    /**
     * 默认的Fragment，需要子类复写提供对应的子Fragment
     */
    @Override
    protected BaseFragment createDefaultFragment() {
        // Delegates to createFragment, so a subclass that overrides createFragment changes the
        // hosted fragment without touching this method.
        return createFragment();
    }

    protected GiftSettingsFragment createFragment() {
        // Returns a new instance per call; the narrower return type keeps any override a
        // GiftSettingsFragment.
        return new GiftSettingsFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.settings.ui.GiftSettingsActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.settings.ui.GiftSettingsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.settings.ui.GiftSettingsActivity");
        super.onStart();
    }
}
