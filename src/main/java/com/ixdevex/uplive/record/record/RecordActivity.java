/*
 * Hosts the recording screen in a full-screen window without a title that keeps the screen on.
 * After the superclass sets up the activity, it asks for microphone, camera and storage
 * permissions, and it shows a message and finishes if any is refused. Back presses go first to the
 * RecordFragment's recordManager controller, and activity results are forwarded to that fragment.
 * Push dialogs and channel events are ignored on this screen, and resetting the page state clears
 * both PageStateHelper and PageStateManager.
 */
package com.ixdevex.uplive.record.record;

import android.Manifest.permission;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.ixdevex.alipay.R;
import com.ixdevex.base.BaseFragment;
import com.google.firebase.perf.metrics.AppStartTrace;

import unnamed.BaseFragmentActivity;
import android.support.annotation.RequiresApi;
import unnamed.AppConfig;
import unnamed.PageStateManager;
import unnamed.PageStateHelper;
import unnamed.PushDialogEvent;
import unnamed.ChannelEvent;
import unnamed.Analytics;
import unnamed.AlertDialogBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.functions.Consumer;

/**
 * Record
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class RecordActivity extends BaseFragmentActivity {

    public static final String KEY_TOPIC = "KEY_TOPIC";



    @Override
    protected BaseFragment createFragment() {
        // Goes through createRecordFragment, so overriding that method changes which fragment this
        // activity hosts.
        return createRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.record.record.RecordActivity");
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持长亮
        Analytics.onEventWithCountry("Video_record_page_show", AppConfig.getCountry());
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the permission request starts only once the base setup
        // has run.
        requestPermission();
    }

    protected void requestPermission() {
        // RxPermissions' request emits one Boolean that is true only when all three permissions
        // are granted.
        new RxPermissions(this).request(permission.RECORD_AUDIO, permission.CAMERA, permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Boolean) o);
            }

            public void onPermissionResult(Boolean granted) throws Exception {

                if (!granted) {
                    // The app name is inserted into the permission-denied text, and the activity
                    // finishes straight away, so recording cannot start without the permissions.
                    new AlertDialogBuilder(RecordActivity.this).showMessage(String.format(getString(R.string.record_permission_denied), getString(R.string.app_name)));
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The cast relies on createFragment returning a RecordFragment; when the controller
        // reports the back press as handled, or the activity is already finishing, nothing else
        // happens.
        if (isFinishing() || ((RecordFragment) fragment).recordManager.controller.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
        // The close click is logged only for back presses that reach the default handling.
        Analytics.onEventWithCountry("Video_record_page_close_click", AppConfig.getCountry());
        // 0 means no animation for the incoming screen; the second argument is this screen's exit
        // animation.
        overridePendingTransition(0, 2130771978);
    }

    @Override
    public void showPushDialog(PushDialogEvent pushDialogEvent) {
    }

    /**
     * Protected, so a subclass can return a differently set-up RecordFragment.
     */
    protected RecordFragment createRecordFragment() {
        return RecordFragment.newInstance();
    }

    @Override
    protected void onChannelEvent(ChannelEvent event) {
    }

    @Override
    protected void resetPageState() {
        // Both page-state holders are cleared when the base activity asks for a reset.
        PageStateHelper.reset();
        PageStateManager.getInstance().reset();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only when a fragment exists, and the fragment sends them on to its
        // content view.
        if (getFragment() != null) {
            ((RecordFragment) fragment).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.record.record.RecordActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.record.record.RecordActivity");
        super.onStart();
    }
}
