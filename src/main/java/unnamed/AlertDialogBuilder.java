package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

/**
 * Builds and shows the app's dialogs.
 */
public class AlertDialogBuilder {

    private final Context context;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog showMessage(int messageId) {
        return showMessage(context.getString(messageId));
    }

    public AlertDialog showMessage(String message) {
        return new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * Shows a dialog with a title and message; an empty button text falls back to Cancel or OK.
     */
    public CommonDialog buildDialog(String title, String message, String negative, String positive,
                                    DialogInterface.OnClickListener onNegative, DialogInterface.OnClickListener onPositive) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, TextUtils.isEmpty(negative) ? context.getString(android.R.string.cancel) : negative, onNegative);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, TextUtils.isEmpty(positive) ? context.getString(android.R.string.ok) : positive, onPositive);
        dialog.show();
        return dialog;
    }

    /** A dialog with a title and message, not shown yet: the caller sets its buttons, then shows it. */
    public AlertDialog buildDialog(String title, String message, boolean cancelable) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable).create();
    }
}
