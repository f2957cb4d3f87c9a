/*
 * Shows, reuses and dismisses one app-wide dialog that offers to open BindAccountActivity. It also
 * sends an activity's incoming intent either to a target URL or back to SplashActivity. The dialog
 * is held in the static bindDialog field. showBindDialog reuses it while it exists, and both the
 * dismiss listener and dismissBindDialog reset it to null, so the next show builds a fresh one on
 * the manager's current activity. Intent routing and the session check both read login state and
 * session start time from AppConfig.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.settings.ui.BindAccountActivity;
import com.ixdevex.uplive.webview.ComWebViewActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BindAccountHelper {
    /**
     * Shared by all callers. It is non-null only from building a dialog until its dismissal or
     * dismissBindDialog, so at most one instance exists at a time.
     */
    private static AlertDialog bindDialog;

    public static void showDefaultBindDialog(final ComponentManager manager) {
        showBindDialog(manager, R.string.restore_hint);
    }

    public static void showBindDialog(final ComponentManager manager, int text) {
        try {
            // Nothing is shown unless AppConfig reports a bound account and the manager's activity
            // exists and is not finishing. If any of these fails, the call does nothing.
            if (AppConfig.isAccountBound() && manager != null && manager.getActivity() != null && !manager.getActivity().isFinishing()) {
                // An existing dialog is shown again rather than rebuilt, even if it was built on
                // an earlier activity.
                if (bindDialog != null) {
                    if (!bindDialog.isShowing()) {
                        bindDialog.show();
                    }
                } else {
                    // buildDialog gets empty strings in two text slots, the text resource as the
                    // message and the bind_account label. Its click listener dismisses the dialog,
                    // then opens the binding screen.
                    bindDialog = new AlertDialogBuilder(manager.getActivity()).buildDialog("", manager.getString(text), "", manager.getString(R.string.bind_account), null, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int which) {
                            VdsAgent.onClick(this, dialogInterface, which);
                            dialogInterface.dismiss();
                            Navigator.startActivity(manager.getActivity(), BindAccountActivity.class);
                        }
                    });
                    // Clearing the field on any dismissal makes the next call build a new dialog
                    // instead of holding on to a dismissed one.
                    bindDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            bindDialog = null;
                        }
                    });
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void dismissBindDialog() {
        try {
            if (bindDialog != null) {
                // The dialog is dismissed only if its owner is the last activity in
                // AppConfig.activityList and it is showing. The reference is dropped in either
                // case.
                if (ActivityStack.isNotEmpty(AppConfig.activityList) && bindDialog.getOwnerActivity() == AppConfig.activityList.get(AppConfig.activityList.size() - 1) && bindDialog.isShowing()) {
                    bindDialog.dismiss();
                }
                bindDialog = null;
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public static void handleIncomingIntent(BaseActivity baseActivity) {
        if (baseActivity.getIntent() != null && !TextUtils.isEmpty(baseActivity.getIntent().getAction())) {
            String action = baseActivity.getIntent().getAction();
            // A link whose action contains both "facebook" and this app's scheme opens the
            // bundle's "target_url" and finishes, but only while the session is valid. Otherwise
            // the activity stays as it is.
            if (action.contains("facebook") && action.contains(baseActivity.getString(R.string.scheme))) {
                if (isSessionValid()) {
                    Bundle bundle = IntentUtils.getBundle(baseActivity.getIntent());
                    if (bundle != null) {
                        String url = bundle.getString("target_url");
                        if (!TextUtils.isEmpty(url)) {
                            Navigator.openUrl(baseActivity, url);
                            baseActivity.finish();
                        }
                    }
                }
            } else if (baseActivity.getIntent().getAction().equals(Intent.ACTION_VIEW) && (!isSessionValid() || (baseActivity instanceof ComWebViewActivity && !AppConfig.isGuestMode()))) {
                Navigator.startActivity(baseActivity, SplashActivity.class);
                baseActivity.finish();
            }
        }
    }


    private static boolean isSessionValid() {
        // A session is valid when the user is logged in or bound and it started under 8 hours ago.
        // 8*60*60*1000 = 28,800,000 ms, so a session 28,800,001 ms old fails.
        return (AppConfig.isLoggedIn() || AppConfig.isAccountBound()) && System.currentTimeMillis() - AppConfig.getSessionStartTime() < 8 * 60 * 60 * 1000;
    }
}
