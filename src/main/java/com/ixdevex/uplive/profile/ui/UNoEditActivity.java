/*
 * Hosts a UNoEditFragment that is created once and cached, and lets it block the back press.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.UNoEditFragment;

import unnamed.BaseFragmentActivity;

public class UNoEditActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        if (fragment == null) {
            fragment = UNoEditFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        if (fragment == null) {
            super.onBackPressed();
        } else {
            // While isUpdate returns true the press is dropped; otherwise the default back
            // handling runs.
            if (!((UNoEditFragment) fragment).isUpdate()) {
                super.onBackPressed();
            }
        }
    }
}
