package com.ixdevex.uplive.live.ui;

import android.content.Intent;

import com.ixdevex.base.BaseFragment;

import unnamed.BaseFragmentActivity;
import unnamed.EventBusHub;
import unnamed.LiveListRefreshEvent;
import unnamed.LiveShowFinishEvent;
import unnamed.ResultDispatcher;

/**
 * The live room a viewer watches, opened with its live (a LiveListModel) under "roominfo".
 * Leaving it tells the lists that the show has finished for this user and the hot list to load
 * again.
 */
public class LiveWatchActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        return new LiveWatchFragment();
    }

    /** The store's pay screen answers here, for the room's recharge. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!ResultDispatcher.getInstance().onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            EventBusHub.post(new LiveShowFinishEvent(0));
            EventBusHub.post(new LiveListRefreshEvent());
        }
        super.onDestroy();
    }
}
