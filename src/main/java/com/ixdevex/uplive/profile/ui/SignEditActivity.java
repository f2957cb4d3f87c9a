/*
 * Hosts a sign edit fragment that is created once and cached, and lets it block the back press.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.SignEditFragment;

import unnamed.BaseFragmentActivity;

public class SignEditActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        if (fragment == null) {
            fragment = SignEditFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public void onBackPressed() {
        if (fragment == null) {
            super.onBackPressed();
        } else {
            // Default back handling runs only when isUpdate returns false; while it returns true
            // the press is ignored.
            if (!((SignEditFragment) fragment).isUpdate()) {
                super.onBackPressed();
            }
        }
    }
}
