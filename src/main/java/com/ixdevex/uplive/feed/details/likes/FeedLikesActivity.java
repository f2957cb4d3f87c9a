/*
 * Hosts the likes list for a post. createFragment reads the rid and likes extras from the
 * launching intent and passes them to FeedLikesFragment. The lifecycle callbacks record
 * AppStartTrace timestamps before delegating.
 */
package com.ixdevex.uplive.feed.details.likes;

import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;

public class FeedLikesActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        // A missing extra falls back to 0, so an intent without rid produces a fragment for post
        // ID 0 rather than an error.
        return FeedLikesFragment.newInstance(getIntent().getLongExtra("rid", 0L), getIntent().getLongExtra("likes", 0L));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.feed.details.likes.FeedLikesActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.feed.details.likes.FeedLikesActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.feed.details.likes.FeedLikesActivity");
        super.onStart();
    }

}
