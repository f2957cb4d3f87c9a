/*
 * Drives the bind-mobile form. The form's send-code and submit messages are checked, then passed
 * to AccountPresenter or SettingsPresenter. Their replies come back into handleMessage, which
 * hides the loading spinner and shows a toast. A successful bind adds the reward to the stored
 * diamond count and finishes the activity.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.MobileBind;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * Binding a mobile number: the number, the code the server texts to it, then the bind; the
 * first number bound earns diamonds. Once bound, the screen closes.
 */
public class BindMobileManager extends ComponentManager {

    private final AccountFormView form;
    private final AccountPresenter accounts = new AccountPresenter(this);
    private final SettingsPresenter presenter = new SettingsPresenter(this);

    public BindMobileManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        form = new AccountFormView(this, inflater, container, AccountFormManager.Mode.BIND_MOBILE, null);
        attachView(form);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AccountFormView.MSG_SEND_CODE:
                // Both the send-code path and the submit path check the number first. checkMobile
                // shows its own toast when the check fails, so these branches show none.
                if (checkMobile()) {
                    showLoading();
                    accounts.sendCode(form.getAccount(), AccountPresenter.TYPE_REGISTER);
                }
                break;
            case AccountFormView.MSG_SUBMIT:
                if (checkMobile()) {
                    // A submit with an empty code stops here with a toast and sends no request.
                    if (form.getCode().isEmpty()) {
                        showToast(R.string.toast_enter_code);
                    } else {
                        showLoading();
                        presenter.bindMobile(form.getAccount(), form.getCode());
                    }
                }
                break;
            case AccountPresenter.MSG_CODE_SENT:
                hideLoading();
                ResultResponse.Code code = ((ResponseBaseModel) msg.obj).getCode();
                // On success the code-sent text is shown; otherwise AccountPresenter maps the
                // server code to a message.
                showToast(code == ResultResponse.Code.SC_SUCCESS ? R.string.toast_code_sent : AccountPresenter.messageFor(code));
                break;
            case SettingsPresenter.MSG_MOBILE_BOUND:
                hideLoading();
                MobileBind.Response response = (MobileBind.Response) msg.obj;
                // On a failed bind the screen stays open with the server's message. The return
                // skips the diamond update and the finish.
                if (response.getCode() != ResultResponse.Code.SC_SUCCESS) {
                    showToast(AccountPresenter.messageFor(response.getCode()));
                    return;
                }
                // The reward is added to the locally stored count. For example, 100 stored plus a
                // reward of 20 stores 120.
                AppConfig.setDiamond(AppConfig.getDiamond() + response.getReward());
                // A zero reward shows the plain bound text instead of the reward text.
                showToast(response.getReward() > 0 ? activity.getString(R.string.toast_mobile_bound_reward, response.getReward())
                        : getString(R.string.toast_mobile_bound));
                activity.finish();
                break;
            // Message 10000 only hides the spinner and shows the network-error text.
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
        }
    }

    private boolean checkMobile() {
        // The number needs an optional leading plus and then 6 to 15 digits. "+12345678" passes.
        // "12345" fails with the bad-number toast, and an empty field fails with the enter-number
        // toast.
        if (!form.getAccount().matches("\\+?[0-9]{6,15}")) {
            showToast(form.getAccount().isEmpty() ? R.string.toast_enter_mobile : R.string.toast_bad_mobile);
            return false;
        }
        return true;
    }
}
