package com.ixdevex.uplive.model;

import com.ixdevex.uplive.model.user.FollowUserModel;

/**
 * A host found on the rank cloaking search, with whether the user is hidden in that host's ranks.
 */
public class RankCloakingUserModel extends FollowUserModel {

    private boolean cloaked;

    public boolean isCloaked() {
        return cloaked;
    }

    public void setCloaked(boolean cloaked) {
        this.cloaked = cloaked;
    }
}
