/*
 * Hosts the authentication result screen and, on finish, lets its fragment run its own finish step
 * before the activity closes; the lifecycle overrides add Firebase Performance app-start marks
 * under this class's name.
 */
package com.ixdevex.uplive.settings.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.settings.ui.fragment.AuthenticationResultFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.FragmentHostActivity;

public class AuthenticationResultActivity extends FragmentHostActivity {

    /**
     * 默认的Fragment，需要子类复写提供对应的子Fragment
     */
    @Override
    protected BaseFragment createDefaultFragment() {
        return new AuthenticationResultFragment();
    }

    @Override
    public void finish() {
        // fragment is the base class's hosted instance and is null when none was created; the cast
        // relies on it being the AuthenticationResultFragment from createDefaultFragment, and its
        // step runs before super.finish.
        if (fragment != null)
            ((AuthenticationResultFragment) fragment).finish();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.settings.ui.AuthenticationResultActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.settings.ui.AuthenticationResultActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.settings.ui.AuthenticationResultActivity");
        super.onStart();
    }
}
