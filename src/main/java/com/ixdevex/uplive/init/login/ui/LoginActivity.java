/*
 * Hosts LoginFragment and routes activity results. A result whose Intent carries at least one
 * non-null extra goes to ChannelChecker.handleResult. A missing Intent, absent extras, or extras
 * holding only nulls are reported to the fragment through onResultWithoutData. onExit resets
 * AppStartup state and stops the service held by ServiceManager. The lifecycle overrides feed
 * Firebase Performance's app-start trace.
 */
package com.ixdevex.uplive.init.login.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.fragment.LoginFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Iterator;
import java.util.Set;

import unnamed.BaseActivity;
import unnamed.ChannelChecker;
import unnamed.AppStartup;
import unnamed.ServiceManager;
import unnamed.ErrorLogger;

public class LoginActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return LoginFragment.newInstance();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {
                boolean isEmpty = true;
                Bundle extras = data.getExtras();
                // A null extras yields an empty set, so the loop never runs, extras.get is never
                // reached on null, and isEmpty stays true.
                Set<String> keys = extras == null ? new java.util.HashSet<String>() : extras.keySet();
                Iterator<String> iterator = keys.iterator();
                // Stops at the first non-null value. Example: extras {a=null, b="x"} sets isEmpty
                // false at b and the result goes to ChannelChecker, while {a=null} leaves it true
                // and the fragment is told instead.
                while (iterator.hasNext()) {
                    Object val = extras.get(iterator.next());
                    if (val != null) {
                        isEmpty = false;
                        break;
                    } else {
                        isEmpty = true;
                    }
                }
                if (isEmpty) {
                    forwardResultToFragment();
                    return;
                }
                // A result handled here returns without notifying the fragment.
                ChannelChecker.handleResult(this, requestCode, resultCode, data);
                return;
            }
            forwardResultToFragment();
        } catch (Exception e) {
            // Any exception is only logged. The result is then neither checked nor forwarded.
            ErrorLogger.log(e);
        }

    }

    private void forwardResultToFragment() {
        // fragment is the inherited field; the cast expects it to be the LoginFragment that
        // createFragment returns.
        if (null != fragment) {
            ((LoginFragment) fragment).onResultWithoutData();
        }

    }

    @Override
    protected void onExit() {
        AppStartup.resetState();
        ServiceManager.getInstance().stopService();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The timestamp is taken before super, as in the other lifecycle overrides.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.init.login.ui.LoginActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.init.login.ui.LoginActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.init.login.ui.LoginActivity");
        super.onStart();
    }
}
