package com.ixdevex.ppthird;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the third-party module that signs in through Facebook, LINE, WeChat and QQ. Their
 * SDKs are not here, so no service is available: a sign-in fails at once, and no service answers
 * an activity result.
 */
public class PPThird {

    public interface LoginCallback {

        void onFailure(PP_SHARE_CHANNEL channel);
    }

    public static void login(Activity activity, PP_SHARE_CHANNEL channel, LoginCallback callback) {
        callback.onFailure(channel);
    }

    /** A service's answer to a share, as its callback screen got it; heard by the share listener. */
    public static void onShareResult(android.content.Context context, boolean done) {
        if (shareListener != null) {
            shareListener.onShareResult(done);
        }
    }

    public interface ShareListener {

        void onShareResult(boolean done);
    }

    private static ShareListener shareListener;

    public static void setShareListener(ShareListener listener) {
        shareListener = listener;
    }

    /** Whether a service took the result; none does. */
    public static boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
