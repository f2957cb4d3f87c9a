/*
 * Hosts the account binding screen and sorts results returned to it: a result with no data, or
 * whose extras are all null or absent, goes to the fragment as an empty result, and any other
 * result goes to ChannelChecker.handleResult. Exceptions raised while handling are logged, not
 * rethrown. The lifecycle overrides add Firebase Performance app-start marks.
 */
package com.ixdevex.uplive.settings.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.settings.ui.fragment.BindAccountFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.ChannelChecker;
import unnamed.ErrorLogger;
import unnamed.FragmentHostActivity;

public class BindAccountActivity extends FragmentHostActivity {


    /**
     * 默认的Fragment，需要子类复写提供对应的子Fragment
     */
    @Override
    protected BaseFragment createDefaultFragment() {
        return BindAccountFragment.newInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (data != null) {
                // Missing extras become an empty Bundle, whose empty key set leaves error true, so
                // it is handled like no data at all.
                Bundle extra = data.getExtras() == null ? new Bundle() : data.getExtras();
                // the result counts as empty when every extra is null
                boolean error = true;
                // error is reset for each key and the loop stops at the first non-null value; for
                // example extras {a: null, b: "x"} set error true at a, false at b, then break, so
                // the result is passed on.
                for (String key : extra.keySet()) {
                    if (null == extra.get(key)) {
                        error = true;
                    } else {
                        error = false;
                    }
                    if (!error) {
                        break;
                    }
                }
                if (error) {
                    notifyFragment();
                } else {
                    ChannelChecker.handleResult(this, requestCode, resultCode, data);
                }
            } else {
                notifyFragment();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Does nothing when no fragment is hosted.
     */
    private void notifyFragment() {
        if (fragment != null)
            ((BindAccountFragment) fragment).onEmptyResult();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.settings.ui.BindAccountActivity");
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.settings.ui.BindAccountActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.settings.ui.BindAccountActivity");
        super.onStart();
    }

}
