/*
 * Hosts the rank fragment and cancels every NetworkManager request tied to this activity before
 * the base class's onDestroy runs.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.RankFragment;

import unnamed.BaseFragmentActivity;
import unnamed.NetworkManager;

public class RankActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return RankFragment.newInstance();
    }

    @Override
    protected void onDestroy() {
        NetworkManager.cancelAll(this);
        super.onDestroy();
    }
}
