/*
 * Hosts the rank list fragment, created with a false flag, and cancels this activity's
 * NetworkManager requests before the base class's onDestroy runs.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.RankListFragment;

import unnamed.BaseFragmentActivity;
import unnamed.NetworkManager;

public class RankListActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return RankListFragment.newInstance(false);
    }

    @Override
    protected void onDestroy() {
        NetworkManager.cancelAll(this);
        super.onDestroy();
    }
}
