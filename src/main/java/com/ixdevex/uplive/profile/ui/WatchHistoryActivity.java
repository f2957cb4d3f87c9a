/*
 * Hosts the watch history fragment, constructed directly on each getFragment call.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.WatchHistoryFragment;

import unnamed.BaseFragmentActivity;

public class WatchHistoryActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return new WatchHistoryFragment();
    }
}
