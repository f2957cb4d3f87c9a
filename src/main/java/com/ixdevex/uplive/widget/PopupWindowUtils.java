package com.ixdevex.uplive.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Builds the app's popup windows: focusable, closed by a touch outside them.
 */
public final class PopupWindowUtils {

    private PopupWindowUtils() {
    }

    public static PopupWindow buildPop(View view, int width, int height) {
        PopupWindow popup = new PopupWindow(view, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        return popup;
    }
}
