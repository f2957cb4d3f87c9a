/*
 * Full-screen dialog that shows a TransactionDetailFragment for a transaction and its direction.
 * newInstance stores the newest dialog in a static field that getInstance returns. The setters
 * forward to the content fragment and return this for chaining, and they do nothing after
 * dismissal. Unlike the bitmap dialog, it hides only the header, footer and button bar, so the
 * wrapper's title and close views stay visible.
 */
package io.gifto.wallet.ui.dialogs;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.base.WrapperDialogFragment;
import io.gifto.wallet.ui.rosecoin.TransactionDetailFragment;

import android.support.v4.app.FragmentManager;
import unnamed.ScreenUtil;
import unnamed.TransactionResponse;

public class BuyCoinDialogFragment extends WrapperDialogFragment {
    private static BuyCoinDialogFragment instance = null;

    public static BuyCoinDialogFragment newInstance() {
        instance = new BuyCoinDialogFragment();
        return instance;
    }

    public static BuyCoinDialogFragment getInstance() {
        return instance;
    }

    public BuyCoinDialogFragment setTransaction(TransactionResponse transaction) {
        if (content != null) content.setTransaction(transaction);
        return this;
    }

    public BuyCoinDialogFragment setDirection(String direction) {
        if (content != null) content.setDirection(direction);
        return this;
    }

    TransactionDetailFragment content;

    public BuyCoinDialogFragment() {
        super("");
        content = new TransactionDetailFragment();
        // Tells the detail fragment that it is hosted inside a dialog.
        content.setInDialog(true);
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
        // Cleared on dismiss, so getInstance returns null until newInstance is called again.
        instance = null;
        super.onDismiss(dialog);
    }

    @Override
    protected void hideViews(LayoutInflater inflater) {
        // The title and close views are left as the wrapper shows them.
        headerContainer.setVisibility(View.GONE);
        footerContainer.setVisibility(View.GONE);
        buttonBar.setVisibility(View.GONE);
    }

    @Override
    public BaseFragment getContentFragment() {
        return content;
    }

}
