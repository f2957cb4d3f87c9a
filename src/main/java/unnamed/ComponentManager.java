package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixdevex.base.BaseFragment;

/**
 * Owns one screen's content view and logic for its fragment. The parts of a screen talk to it in
 * messages (sendEmptyMessage / handleMessage) on the main thread.
 */
public abstract class ComponentManager extends Handler {

    public Activity activity;
    protected BaseFragment fragment;
    protected ContentView contentView;
    private ProgressDialog loading;
    private boolean destroyed;

    public ComponentManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    /**
     * A manager that an activity hosts itself, with no fragment.
     */
    public ComponentManager(ComponentHost host) {
        super(Looper.getMainLooper());
        this.activity = host;
    }

    /**
     * The attached view, or else the one createContentView() makes.
     */
    public ContentView getContentView() {
        if (contentView == null) {
            contentView = createContentView();
        }
        return contentView;
    }

    public ContentView createContentView() {
        return null;
    }

    public void attachView(ContentView view) {
        contentView = view;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showToast(String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** A message in a dialog. */
    public void showMessage(String text) {
        new AlertDialogBuilder(activity).showMessage(text);
    }

    /**
     * Asks the user to confirm: a title (0 for none), a message (0 for none) and two buttons.
     */
    public void showConfirmDialog(int title, int message, int negative, int positive,
                                  DialogInterface.OnClickListener onNegative, DialogInterface.OnClickListener onPositive) {
        new AlertDialogBuilder(activity).buildDialog(title == 0 ? null : getString(title), message == 0 ? null : getString(message),
                getString(negative), getString(positive), onNegative, onPositive);
    }

    public void showLoading() {
        if (activity.isFinishing()) {
            return;
        }
        if (loading == null) {
            loading = new ProgressDialog(activity);
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /** Loads the screen's data again, as its view asks for it. */
    public void refreshData() {
        if (getContentView() instanceof BaseView) {
            ((BaseView) contentView).refresh();
        }
    }

    public void onResume() {
        if (getContentView() instanceof BaseView) {
            ((BaseView) contentView).onResume();
        }
    }

    public void onPause() {
    }

    /** Nothing reaches a screen that is gone, not even a call's answer already on its way. */
    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return !destroyed && super.sendMessageAtTime(msg, uptimeMillis);
    }

    /**
     * Drops pending calls and messages, so nothing reaches a screen that is gone.
     */
    public void onDestroy() {
        destroyed = true;
        NetworkManager.cancelAll(this);
        removeCallbacksAndMessages(null);
        hideLoading();
        if (contentView instanceof BaseView) {
            ((BaseView) contentView).onDestroy();
        }
    }
}
