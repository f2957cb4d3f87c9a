package com.ixdevex.weixin.action;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the WeChat Pay module: WeChat opens the pay-result activity with the answer to a
 * payment. No payment service is here, so every answer is "not paid": the listener hears so and
 * the pay-result screen closes.
 */
public class WeixinPayAction {

    public interface PayListener {

        void onPayResult(boolean paid);
    }

    private static final WeixinPayAction INSTANCE = new WeixinPayAction();
    private PayListener listener;
    private Activity resultScreen;

    public static WeixinPayAction getInstance() {
        return INSTANCE;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    public void onCreate(Activity activity) {
        resultScreen = activity;
        onNewIntent(activity.getIntent());
    }

    public void onNewIntent(Intent intent) {
        if (listener != null) {
            listener.onPayResult(false);
        }
        if (resultScreen != null) {
            resultScreen.finish();
            resultScreen = null;
        }
    }
}
