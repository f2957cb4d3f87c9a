/*
 * Shows a text-and-action row about the reward for binding a mobile number. Each onResume asks
 * SettingsPresenter for the session. The reply chooses between the reward offer with a bind button
 * and the bound number with no action title. The row's action message opens BindMobileActivity.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.BindMobileSwitch;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.settings.ui.BindMobileActivity;

/**
 * The reward for binding a mobile number: the diamonds it earns and the way to bind one, or the
 * number once one is bound. It asks the server each time it shows.
 */
public class BindMobileRewardManager extends ComponentManager {

    private final TextActionView view;
    private final SettingsPresenter presenter = new SettingsPresenter(this);

    public BindMobileRewardManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        view = new TextActionView(this, inflater, container);
        attachView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on every resume refreshes the row when the user comes back, for example from the
        // bind screen.
        presenter.loadSession();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == SettingsPresenter.MSG_SESSION) {
            BindMobileSwitch.Response response = (BindMobileSwitch.Response) msg.obj;
            if (response.getCode() != ResultResponse.Code.SC_SUCCESS) {
                showToast(AccountPresenter.messageFor(response.getCode()));
            } else if (response.getMobile().isEmpty()) {
                view.show(activity.getString(R.string.mobile_reward, response.getReward()), getString(R.string.bind_now));
            } else {
                view.show(activity.getString(R.string.mobile_bound, response.getMobile()), null);
            }
        } else if (msg.what == TextActionView.MSG_ACTION) {
            // Only the row's action message leads here, and it opens the bind screen.
            Navigator.startActivity(activity, BindMobileActivity.class);
        } else if (msg.what == 10000) {
            // Message 10000 shows the network-error text.
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
