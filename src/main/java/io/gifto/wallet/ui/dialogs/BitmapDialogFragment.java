/*
 * Full-screen dialog that shows an ImageFragment with an image and a message and hides all of the
 * wrapper's chrome. newInstance stores the newest dialog in a static field so other code can reach
 * it through getInstance. The setters forward to the content fragment and return this for
 * chaining. On dismiss, the content and the static reference are cleared, so getInstance then
 * returns null and later setter calls do nothing.
 */
package io.gifto.wallet.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.base.WrapperDialogFragment;
import io.gifto.wallet.ui.rosecoin.ImageFragment;

import android.support.v4.app.FragmentManager;
import unnamed.ScreenUtil;

public class BitmapDialogFragment extends WrapperDialogFragment {
    /**
     * Holds only the most recent dialog; each newInstance call replaces it.
     */
    private static BitmapDialogFragment instance = null;

    public static BitmapDialogFragment newInstance() {
        instance = new BitmapDialogFragment();
        return instance;
    }

    public static BitmapDialogFragment getInstance() {
        return instance;
    }

    ImageFragment content;

    public BitmapDialogFragment setMessage(String message) {
        // Does nothing once the dialog has been dismissed, because onDismiss sets content to null.
        if (content != null) content.setMessage(message);
        return this;
    }

    public BitmapDialogFragment setImage(Bitmap imageBitmap) {
        if (content != null) content.setImage(imageBitmap);
        return this;
    }

    public void clearViews() {
       if (headerContainer != null) headerContainer.removeAllViews();
       if (footerContainer != null) footerContainer.removeAllViews();
    }

    public BitmapDialogFragment() {
        super("");
        content = new ImageFragment();
        // Sizes the dialog to the screen dimensions that ScreenUtil holds when the constructor
        // runs.
        fullScreen = true;
        width = (int) ScreenUtil.screenWidth;
        height = (int) ScreenUtil.screenHeight;
    }

    public void show(FragmentManager fmgr) {
        show(fmgr, "");
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        content = null;
        // Clears the static reference only if it still points at a dialog; a newer dialog's
        // reference is cleared too, since the field is not compared with this.
        instance = null;
        super.onDismiss(dialog);
    }

    @Override
    protected void hideViews(LayoutInflater inflater) {
        // Hides the header, footer, button bar, title and close view, so only the image content is
        // visible.
        headerContainer.setVisibility(View.GONE);
        footerContainer.setVisibility(View.GONE);
        buttonBar.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
    }

    @Override
    protected BaseFragment getContentFragment() {
        return content;
    }

}
