/*
 * Runs the login screen on top of RegisterView. The constructor finds the account and password
 * fields and routes five buttons to onClick. Login checks both fields, shows loading and asks
 * AccountPresenter to sign in. The signed-in answer goes back to the presenter, and a network
 * failure hides loading and shows a toast. The other buttons open the reset, sign-up and guest
 * screens, message 200016 offers the third-party sign-ins, and RegisterView starts on resume and
 * stops on pause.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.ppthird.PP_SHARE_CHANNEL;
import com.ixdevex.uplive.init.login.ui.GuestSelectLanguageActivity;
import com.ixdevex.uplive.init.login.ui.RegisterEmailBackPasswordActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMailActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMobileActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMobileResetPasswordActivity;

/**
 * The login screen: the welcome screen (RegisterView) with the login form, the ways to sign up,
 * the guest entrance and the third-party services (message 200016).
 */
public class LoginManager extends ComponentManager implements View.OnClickListener {

    /**
     * Matched by position to R.array.sign_in_channels: the tapped row's index picks both the
     * channel and its name, so both must list the same services in the same order.
     */
    private static final PP_SHARE_CHANNEL[] SIGN_IN_CHANNELS = {PP_SHARE_CHANNEL.FACEBOOK, PP_SHARE_CHANNEL.LINE, PP_SHARE_CHANNEL.WEIXIN, PP_SHARE_CHANNEL.QQ};
    private final RegisterView registerView;
    private final AccountPresenter presenter;
    private final EditText accountInput;
    private final EditText passwordInput;

    public LoginManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        registerView = new RegisterView(this, inflater, container);
        attachView(registerView);
        presenter = new AccountPresenter(this);
        // The fields and buttons belong to RegisterView's layout, so they are looked up after it
        // is attached.
        View view = registerView.getView();
        accountInput = view.findViewById(R.id.login_account);
        passwordInput = view.findViewById(R.id.login_password);
        for (int id : new int[]{R.id.login_button, R.id.forgot_password, R.id.register_mobile, R.id.register_mail, R.id.guest_button}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                login();
                break;
            case R.id.forgot_password:
                // Row 0 opens the reset by mobile; any other row opens the reset by mail.
                new AlertDialog.Builder(activity).setTitle(R.string.forgot_password)
                        .setItems(new String[]{getString(R.string.reset_by_mobile), getString(R.string.reset_by_mail)}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Navigator.startActivity(activity, which == 0 ? RegisterMobileResetPasswordActivity.class : RegisterEmailBackPasswordActivity.class);
                            }
                        }).show();
                break;
            case R.id.register_mobile:
                Navigator.startActivity(activity, RegisterMobileActivity.class);
                break;
            case R.id.register_mail:
                Navigator.startActivity(activity, RegisterMailActivity.class);
                break;
            case R.id.guest_button:
                Navigator.startActivity(activity, GuestSelectLanguageActivity.class);
                break;
        }
    }

    private void login() {
        // The account is trimmed and the password is not, so an account of only spaces counts as
        // empty while spaces in a password are kept.
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString();
        // The account is checked first, so with both fields empty only the account toast shows.
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.toast_enter_account);
        } else if (TextUtils.isEmpty(password)) {
            showToast(R.string.toast_enter_password);
        } else {
            // Loading stays shown until a result comes back; a 10000 hides it in handleMessage,
            // and for the signed-in answer this class leaves it to the presenter.
            showLoading();
            presenter.login(account, password);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 200016:
                final String[] names = activity.getResources().getStringArray(R.array.sign_in_channels);
                new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChannelChecker.login(activity, SIGN_IN_CHANNELS[which], names[which]);
                    }
                }).show();
                break;
            case AccountPresenter.MSG_SIGNED_IN:
                presenter.onSignedIn(msg);
                break;
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started on each resume, paired with the stop in onPause.
        registerView.start();
    }

    @Override
    public void onPause() {
        registerView.stop();
    }
}
