/*
 * Hosts the withdraw records fragment, returning a new instance from each getFragment call.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.WithdrawRecordsFragment;

import unnamed.BaseFragmentActivity;

public class WithdrawRecordsActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return WithdrawRecordsFragment.newInstance();
    }
}
