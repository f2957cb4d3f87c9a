/*
 * Runs the nickname edit screen as a message loop: the view and the dialog post codes, the manager
 * checks the text and hands a ProfileSet request to ProfileUpdatePresenter, and the presenter's
 * result comes back as code 10013, or 10000 on a network failure. NickEditView.dirty is static and
 * shared, so it is cleared wherever leaving is intended, on discard and on a successful save.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * Edits the nickname: Done, or back with changes, asks whether to save (1000); saving (10014)
 * sends it to the server, whose answer (10013) closes the screen or tells what is wrong.
 */
public class NickEditManager extends ComponentManager {

    private final NickEditView nickView;
    private final ProfileUpdatePresenter presenter;

    public NickEditManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        nickView = new NickEditView(this, inflater, container);
        attachView(nickView);
        presenter = new ProfileUpdatePresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // Hides the keyboard before the save-or-discard dialog appears.
                DialogUtils.hideSoftInput(activity);
                // The first listener discards the edit and closes the screen; the second saves by
                // posting 10014.
                showConfirmDialog(R.string.sign_edit_tip, 0, R.string.cancel, R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Discarding clears the shared unsaved flag before the screen closes.
                        NickEditView.dirty = false;
                        activity.finish();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendEmptyMessage(10014);
                    }
                });
                break;
            case 10014:
                // getNickname trims, so a nickname of only spaces counts as empty and is never
                // sent.
                if (nickView.getNickname().isEmpty()) {
                    showToast(R.string.toast_enter_nickname);
                    break;
                }
                // The loading indicator stays up until 10013 or 10000 arrives.
                showLoading();
                presenter.updateProfile(ProfileSet.Request.newBuilder().setNickname(nickView.getNickname()).build());
                break;
            case 10013:
                hideLoading();
                // Any code other than success is reported as a length problem, whatever the
                // server's actual reason.
                if (((ResponseBaseModel) msg.obj).getCode() == ResultResponse.Code.SC_SUCCESS) {
                    NickEditView.dirty = false;
                    showToast(R.string.nickname_modifyok);
                    activity.finish();
                } else {
                    showToast(R.string.toast_nickname_length);
                }
                break;
            // A network failure removes the loading indicator and leaves the screen open, with no
            // retry.
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
        }
    }
}
