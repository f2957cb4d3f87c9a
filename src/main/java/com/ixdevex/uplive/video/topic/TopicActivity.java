/*
 * Hosts a TopicFragment and handles the answer to permissions requested with code 201. If every
 * permission was granted, it opens RecordActivity and passes on the topic from the launching
 * intent; any denial shows a message dialog naming the app instead. Activity results go to
 * ChannelChecker with exceptions logged, and the lifecycle overrides record AppStartTrace times
 * before calling the superclass.
 */
package com.ixdevex.uplive.video.topic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixdevex.alipay.R;
import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass;
import com.ixdevex.uplive.record.record.RecordActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.AlertDialogBuilder;
import unnamed.BaseActivity;
import unnamed.ChannelChecker;
import unnamed.ErrorLogger;
import unnamed.Navigator;
import android.support.annotation.NonNull;

public class TopicActivity extends BaseActivity {

    @Override
    protected BaseFragment createFragment() {
        return TopicFragment.newInstance();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only request code 201 is acted on; other codes fall to the default case and do nothing.
        switch (requestCode) {
            case 201:
                for(int result : grantResults){
                    // One denied result ends handling: the dialog is shown only if the activity is
                    // not finishing, and RecordActivity is not started either way.
                    if(result != PackageManager.PERMISSION_GRANTED){
                        if(!isFinishing())
                        new AlertDialogBuilder(this).showMessage(
                                String.format(getString(R.string.record_permission_denied),
                                    getString(R.string.app_name)));
                        return;
                    }
                }
                // Start activity
                Bundle bundle = new Bundle();
                Intent intent = getIntent();
                // The topic is read under the key "topic" from the intent that launched this
                // activity; when it is absent, RecordActivity gets an empty bundle.
                DynamicTopicOuterClass.DynamicTopic topic = (DynamicTopicOuterClass.DynamicTopic) intent.getSerializableExtra("topic");
                if(topic != null)
                bundle.putSerializable(RecordActivity.KEY_TOPIC, topic);
                Navigator.startActivity(this, RecordActivity.class, bundle);
                // The transition override is called right after the start request, which is when
                // it takes effect for the new activity.
                overridePendingTransition(2130771980, 2130771979);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ChannelChecker.handleResult(this, requestCode, resultCode, data);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    //----------------------------firebase performance监控代码----------------------------//


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.video.topic.TopicActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.video.topic.TopicActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.video.topic.TopicActivity");
        super.onStart();
    }
}
