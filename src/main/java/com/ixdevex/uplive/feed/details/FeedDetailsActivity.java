/*
 * Hosts the feed details screen: the base activity obtains its fragment from createFragment, which
 * hands every intent extra to FeedDetailsFragment. Activity results go to ChannelChecker, and any
 * exception there is logged rather than rethrown. The create, start and resume callbacks each
 * record a timestamp with AppStartTrace before delegating to the superclass.
 */
package com.ixdevex.uplive.feed.details;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;
import unnamed.ChannelChecker;
import unnamed.ErrorLogger;

public class FeedDetailsActivity extends BaseFragmentActivity {

    @Override
    protected BaseFragment createFragment() {
        // The fragment receives a copy of all extras, so which keys the details screen can read
        // depends entirely on the launching intent.
        return FeedDetailsFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The superclass handles the result first; a failure inside handleResult is caught and
            // logged so an unexpected result does not crash the activity.
            ChannelChecker.handleResult(this, requestCode, resultCode, data);
        } catch (Exception e){
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each trace call uses this class's fully qualified name and runs before super, so the
        // timestamp comes before the base class's work.
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.feed.details.FeedDetailsActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.feed.details.FeedDetailsActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.feed.details.FeedDetailsActivity");
        super.onStart();
    }
}
