/*
 * Lists the settings entries in a MenuListView and acts on the one tapped: an entry opens its
 * screen, while Log out asks for confirmation, logs out through AccountPresenter and restarts the
 * app from the splash screen once the reply comes.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.settings.netdiag.NetDiagActivity;
import com.ixdevex.uplive.settings.ui.AboutActivity;
import com.ixdevex.uplive.settings.ui.AuthenticationActivity;
import com.ixdevex.uplive.settings.ui.BindAccountActivity;
import com.ixdevex.uplive.settings.ui.BindMobileActivity;
import com.ixdevex.uplive.settings.ui.GiftSettingsActivity;
import com.ixdevex.uplive.settings.ui.LanguageSwitchActivity;
import com.ixdevex.uplive.settings.ui.NotificationSettingsActivity;

/**
 * The settings menu: the settings screens and logging out.
 */
public class SettingsManager extends ComponentManager {

    /** The entries, each opening the screen at its place in SCREENS, then Log out. */
    private static final int[] ENTRIES = {R.string.settings_language, R.string.notification_settings, R.string.gift_settings,
            R.string.bind_mobile, R.string.bind_account, R.string.identity_check, R.string.net_diag, R.string.settings_about,
            R.string.log_out};
    /**
     * Must match ENTRIES position by position and stay one shorter, since Log out is the last
     * entry and has no screen; adding an entry means adding its screen at the same index.
     */
    private static final Class<?>[] SCREENS = {LanguageSwitchActivity.class, NotificationSettingsActivity.class,
            GiftSettingsActivity.class, BindMobileActivity.class, BindAccountActivity.class, AuthenticationActivity.class,
            NetDiagActivity.class, AboutActivity.class};
    private final AccountPresenter presenter;

    public SettingsManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new MenuListView(this, inflater, container, ENTRIES));
        presenter = new AccountPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MenuListView.MSG_ITEM:
                // arg1 is the tapped entry's string id; bind_mobile matches at i = 3 and opens
                // BindMobileActivity. The loop stops at SCREENS.length, so log_out never matches
                // here.
                for (int i = 0; i < SCREENS.length; i++) {
                    if (msg.arg1 == ENTRIES[i]) {
                        Navigator.startActivity(activity, SCREENS[i]);
                    }
                }
                if (msg.arg1 == R.string.log_out) {
                    new AlertDialogBuilder(activity).buildDialog(null, getString(R.string.log_out_confirm), getString(R.string.cancel),
                            getString(R.string.log_out), null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The loading indicator stays up until MSG_LOGGED_OUT arrives.
                                    showLoading();
                                    presenter.logout();
                                }
                            });
                }
                break;
            case AccountPresenter.MSG_LOGGED_OUT:
                // Hides the indicator shown on confirm, then restarts from the splash screen.
                hideLoading();
                SplashActivity.restart(activity);
                break;
        }
    }
}
