/*
 * Hosts one ChatFragment, built for either a user or a group depending on which parcelable extra
 * the starting intent carries. Back presses go to the fragment first. If the fragment does not
 * consume one and DialogUtils reports the app is not running, the splash screen is started before
 * the activity closes. onCreate, onStart and onResume record their times for Firebase
 * Performance's app start trace.
 */
package com.ixdevex.uplive.chat.chat;

import android.content.Intent;
import android.os.Bundle;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.ActivityLifecycleHelper;
import unnamed.ChatHostActivity;
import unnamed.DialogUtils;

public class ChatActivity extends ChatHostActivity {

    ChatFragment chatFragment;

    @Override
    protected BaseFragment createFragment() {
        // A user extra wins over a group extra; with neither, the group factory is called with a
        // null GroupInfo.
        UserInfo userInfo = getIntent().getParcelableExtra("KEY_USER_INFO");
        GroupInfo groupInfo = getIntent().getParcelableExtra("KEY_GROUP_INFO");

        if (userInfo != null) {
            chatFragment = ChatFragment.newInstanceForUser(userInfo);
        } else {
            chatFragment = ChatFragment.newInstanceForGroup(groupInfo);
        }

        return chatFragment;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.chat.chat.ChatActivity");
        super.onResume();
        ActivityLifecycleHelper.onActivityResumed(this);
    }

    @Override
    public void onBackPressed() {
        // Returning here keeps the activity open, because super.onBackPressed is never reached.
        if (chatFragment != null && chatFragment.handlesBackPress()) {
            return;
        }
        if (!DialogUtils.isAppRunning(this)) {
            // Relaunch the app from the splash screen when leaving this chat
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.chat.chat.ChatActivity");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.chat.chat.ChatActivity");
        super.onStart();
    }

}
