package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.splash.SplashActivity;

/**
 * The settings menu: the settings screens and logging out.
 */
public class SettingsManager extends ComponentManager {

    private final AccountPresenter presenter;

    public SettingsManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new MenuListView(this, inflater, container, R.string.log_out));
        presenter = new AccountPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MenuListView.MSG_ITEM:
                if (msg.arg1 == R.string.log_out) {
                    new AlertDialogBuilder(activity).buildDialog(null, getString(R.string.log_out_confirm), getString(R.string.cancel),
                            getString(R.string.log_out), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showLoading();
                                    presenter.logout();
                                }
                            });
                }
                break;
            case AccountPresenter.MSG_LOGGED_OUT:
                hideLoading();
                SplashActivity.restart(activity);
                break;
        }
    }
}
