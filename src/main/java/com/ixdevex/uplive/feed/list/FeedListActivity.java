/*
 * Hosts the feed list and builds its fragment from the config and FeedPublishLocalModel extras of
 * the launching intent. For permission request code 201, one denied permission shows a dialog and
 * stops there; when all are granted, it opens RecordActivity. Those granted results, and results
 * for any other code, then go on to the hosted fragment. Each activity result goes to
 * ChannelChecker and is also posted on the event bus as an ActivityResultEvent tagged with the
 * current uid, which FeedListFragment subscribes to.
 */
package com.ixdevex.uplive.feed.list;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixdevex.alipay.R;
import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.record.record.RecordActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.ActivityResultEvent;
import unnamed.AlertDialogBuilder;
import unnamed.AppConfig;
import unnamed.BaseFeedActivity;
import unnamed.ChannelChecker;
import unnamed.ErrorLogger;
import unnamed.EventBusHub;
import unnamed.Navigator;
import android.support.annotation.NonNull;

public class FeedListActivity extends BaseFeedActivity {

    @Override
    protected BaseFragment createFragment() {
        // Either extra may be absent, which gives null; the two-argument newInstance stores the
        // local model only when it is non-null.
        return FeedListFragment.newInstance(getIntent().getParcelableExtra("config"), getIntent().getParcelableExtra("FeedPublishLocalModel"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            switch (requestCode) {
                case 201:
                    for (int result : grantResults) {
                        // One denied permission is enough to show the dialog and return, so in
                        // that case the fragment is not notified of the result.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            // The dialog is skipped while the activity is finishing.
                            if (!isFinishing()) {
                                // The denial text is a format string filled in with the app name.
                                new AlertDialogBuilder(this).showMessage(String.format(getString(R.string.record_permission_denied), getString(R.string.app_name)));
                            }
                            return;
                        }
                    }
                    Navigator.startActivity(this, RecordActivity.class);
                    // Sets the enter and exit animations for the switch to RecordActivity.
                    overridePendingTransition(2130771980, 2130771979);
                    break;
            }

            // fragment comes from the base class and may be null; forwarding here lets
            // FeedListFragment pass the result on to its manager.
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Exception e){
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Channel handling has its own try block, so a failure there does not stop the bus
            // event below from being posted.
            ChannelChecker.handleResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

        // The event carries the request code, result code, data and current uid; FeedListFragment
        // drops events whose uid is 0.
        ActivityResultEvent event = new ActivityResultEvent();
        event.setIntent(data);
        event.setRequestCode(requestCode);
        event.setResultCode(resultCode);
        event.setUid(AppConfig.getUid());
        EventBusHub.post(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.feed.list.FeedListActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.feed.list.FeedListActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.feed.list.FeedListActivity");
        super.onStart();
    }
}
