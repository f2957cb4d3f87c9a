/*
 * Hosts the profile edit fragment, returning a new instance from each getFragment call.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.ProfileEditFragment;

import unnamed.BaseFragmentActivity;

public class ProfileEditActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return ProfileEditFragment.newInstance();
    }
}
