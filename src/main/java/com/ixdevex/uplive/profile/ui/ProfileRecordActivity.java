package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.RecordFragment;

import unnamed.BaseFragmentActivity;

/**
 * Hosts the user's record (RecordFragment, whose manager is ProfileRecordFragment).
 */
public class ProfileRecordActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        return RecordFragment.newInstance();
    }
}
