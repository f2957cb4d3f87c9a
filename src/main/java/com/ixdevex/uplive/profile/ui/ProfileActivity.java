/*
 * Hosts the profile fragment for another user, built anew on each getFragment call, and routes
 * back presses through it. finish is overridden so that a user who is not logged in is sent to the
 * splash screen with the task cleared, instead of this screen simply closing.
 */
package com.ixdevex.uplive.profile.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.profile.ui.fragment.ProfileOtherFragment;

import unnamed.ActivityHelper;
import unnamed.BaseFragmentActivity;
import unnamed.DialogUtils;

public class ProfileActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment getFragment() {
        return ProfileOtherFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
    }

    @Override
    public void finish() {
        // When the user is not logged in, super.finish() is skipped; SplashActivity is started
        // with CLEAR_TOP and NEW_TASK instead.
        if (!DialogUtils.isLoggedIn(this)) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; a false return means it did not consume the press, so
        // the overridden finish runs.
        ProfileOtherFragment fragment = (ProfileOtherFragment) this.fragment;
        if (fragment == null) {
            finish();
        } else {
            boolean result = fragment.handleBackPress();
            if (!result) {
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Intents that arrive for an already running instance are forwarded to ActivityHelper.
        super.onNewIntent(intent);
        ActivityHelper.handleIntent(intent);
    }
}
