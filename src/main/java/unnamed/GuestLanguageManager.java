/*
 * Shows a LanguagePickerView and signs in through an AccountPresenter. Message 10004 carries a
 * String, which goes to guestLogin after the loading indicator is shown. MSG_SIGNED_IN is passed
 * to presenter.onSignedIn, and a false result makes the picker visible again. Message 10000 hides
 * the loading indicator, shows a network error toast and makes the picker visible again.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * A guest picks the app's language (LanguagePickerView), then enters as a guest in it.
 */
public class GuestLanguageManager extends ComponentManager {

    private final LanguagePickerView picker;
    private final AccountPresenter presenter;

    public GuestLanguageManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        picker = new LanguagePickerView(this, inflater, container);
        attachView(picker);
        presenter = new AccountPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10004:
                showLoading();
                presenter.guestLogin((String) msg.obj);
                break;
            case AccountPresenter.MSG_SIGNED_IN:
                // A false result makes the picker visible again so the user can retry; a true
                // result leaves the picker as it is.
                if (!presenter.onSignedIn(msg)) {
                    showPicker();
                }
                break;
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                showPicker();
                break;
        }
    }

    private void showPicker() {
        // This only sets the picker's R.id.container to VISIBLE, so the user can choose again.
        picker.getView().findViewById(R.id.container).setVisibility(View.VISIBLE);
    }
}
