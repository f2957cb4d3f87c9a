package com.growingio.android.sdk.agent;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Stand-in for the GrowingIO auto-tracking agent, which is not served: it tracks nothing, and
 * the calls that wrap a plain call make that call.
 */
public class VdsAgent {

    public static void onClick(Object handler, View view) {
    }

    public static void onClick(Object handler, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object handler, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static Editable trackEditTextSilent(EditText editText) {
        return editText.getText();
    }

    public static void showAtLocation(PopupWindow popup, View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    public static void showDialogFragment(DialogFragment dialog, FragmentManager manager, String tag) {
        dialog.show(manager, tag);
    }
}
