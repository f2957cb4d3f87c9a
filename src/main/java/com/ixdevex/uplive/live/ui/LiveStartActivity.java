package com.ixdevex.uplive.live.ui;

import unnamed.ComponentHost;
import unnamed.ComponentManager;
import unnamed.LiveStartManager;

/**
 * Going live as an anchor (see LiveStartManager).
 */
public class LiveStartActivity extends ComponentHost {

    @Override
    protected ComponentManager createManager() {
        return new LiveStartManager(this);
    }
}
