/*
 * Hosts the withdraw fragment, returning a new instance from each getFragment call.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.WithdrawFragment;

import unnamed.BaseFragmentActivity;

public class WithdrawActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return WithdrawFragment.newInstance();
    }

}
