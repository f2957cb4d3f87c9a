/*
 * Hosts a new RankCloakingFragment on each getFragment call, built by the protected createFragment
 * that a subclass may override.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.RankCloakingFragment;

import unnamed.BaseFragmentActivity;

public class RankCloakingActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return createFragment();
    }

    protected RankCloakingFragment createFragment() {
        return new RankCloakingFragment();
    }
}
