/*
 * Hosts a new RankCloakingSearchFragment on each getFragment call, built by the protected
 * createFragment so a subclass can supply another fragment.
 */
package com.ixdevex.uplive.profile.ui;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.RankCloakingSearchFragment;

import unnamed.BaseFragmentActivity;

public class RankCloakingSearchActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return createFragment();
    }

    protected RankCloakingSearchFragment createFragment() {
        return new RankCloakingSearchFragment();
    }
}
