/*
 * Hosts the photo album list fragment, which is created once and kept in the inherited fragment
 * field. The activity closes itself when a FinishEvent is posted on the event bus. It registers
 * with the bus in onCreate and unregisters in onDestroy, so events reach it only while it exists.
 */
package com.ixdevex.uplive.profile.ui;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.fragment.PhotoAlbumListFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragmentActivity;
import unnamed.EventBusHub;
import unnamed.FinishEvent;
import org.greenrobot.eventbus.Subscribe;

public class PhotoAlbumListActivity extends BaseFragmentActivity {

    public static final int PERMISSION_REQUEST_CODE = 1000;

    @Override
    protected BaseFragment getFragment() {
        if (fragment == null) {
            fragment = PhotoAlbumListFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHub.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() runs there whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishEvent event) {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            // Results for this request code are consumed with no action; every other code goes to
            // the superclass handler.
            case PERMISSION_REQUEST_CODE:
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
