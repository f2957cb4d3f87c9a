/*
 * Shows the pay_result layout without a title bar and passes both this activity and any later
 * intent to the WeixinPayAction singleton. Lifecycle callbacks also record their times in the
 * Firebase app start trace.
 */
package com.ixdevex.uplive.pp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.ixdevex.weixin.R;
import com.ixdevex.weixin.action.WeixinPayAction;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class WXPayEntryActivity extends Activity {
    private static final String TAG = "WXPayEntryActivity";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ixdevex.uplive.pp.wxapi.WXPayEntryActivity");
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; called after it, Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_result);

        // The singleton receives the activity once its content view is set.
        WeixinPayAction.getInstance().onCreate(this);
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The GrowingIO agent sees the intent before normal handling.
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        Log.e(TAG, "onNewIntent");
        // An intent delivered to this existing instance goes to the same pay action singleton that
        // onCreate used.
        WeixinPayAction.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ixdevex.uplive.pp.wxapi.WXPayEntryActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ixdevex.uplive.pp.wxapi.WXPayEntryActivity");
        super.onStart();
    }
}
