/*
 * Keeps one static loading dialog: showLoading first dismisses any earlier one, and hideLoading
 * drops the reference. Alerts have a single OK button.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The wallet's dialogs: one loading dialog at a time, and alerts with an OK button.
 */
public class DialogHelper {

    private static ProgressDialog loading;

    public static void showLoading(Activity activity) {
        hideLoading();
        loading = new ProgressDialog(activity);
        loading.setCancelable(false);
        loading.show();
    }

    public static void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so a later hideLoading
        // does nothing.
        loading = null;
    }

    public static void showAlert(Activity activity, String title, String message) {
        showAlertWithCallback(activity, title, message, true, null);
    }

    /**
     * OK runs the handler, if any.
     */
    public static void showAlertWithCallback(Activity activity, String title, String message, boolean cancelable, final ResultHandler handler) {
        // Pressing back on a cancelable alert closes it without running the handler; only OK runs
        // it.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (handler != null) {
                            handler.handle();
                        }
                    }
                }).show();
    }
}
