/*
 * A base for popups that holds the window, its inflater, content view, listener, size and a
 * showing flag. Subclasses create popupWindow and implement showAt, while dismiss and the setters
 * pass straight through to that window.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup window with its content view, size and showing flag; subclasses build and show it.
 */
public abstract class BasePopup {

    protected PopupWindow popupWindow;
    protected LayoutInflater layoutInflater;
    protected View contentView;
    protected PopupAction listener;
    protected int popupWidth;
    protected int popupHeight;
    /**
     * Only dismiss clears this flag, and only setShowing sets it. Nothing here sets it when the
     * popup shows.
     */
    protected boolean showing;

    public abstract void showAt(View view);

    /**
     * popupWindow must be set by the subclass before dismiss or any setter runs, since each one
     * uses it directly.
     */
    public void dismiss() {
        popupWindow.dismiss();
        showing = false;
    }

    public void setListener(PopupAction listener) {
        this.listener = listener;
    }

    public void setAnimationStyle(int style) {
        popupWindow.setAnimationStyle(style);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
