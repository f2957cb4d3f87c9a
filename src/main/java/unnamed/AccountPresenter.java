/*
 * Wraps the account calls. Each method builds a protobuf request, posts it through NetworkManager
 * under a call name, and passes a Reply that reduces the response to its result code. The Reply
 * wraps that code in a ResponseBaseModel and sends it to the manager under the method's message
 * id. A failure sends 10000 with no object. register, login and guestLogin save the uid and token
 * in handle, so the session is stored before the message is sent.
 */
package unnamed;

import android.os.Message;

import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.GuestLogin;
import com.ixdevex.uplive.proto.PasswordReset;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.UserLogin;
import com.ixdevex.uplive.proto.UserLogout;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.proto.VerifyCodeCheck;
import com.ixdevex.uplive.proto.VerifyCodeSend;

/**
 * Sign-up, sign-in and password calls for the sign-in screens. Each answer reaches the manager as
 * a message whose obj is a ResponseBaseModel; a call that fails sends 10000. A successful
 * sign-in keeps the session in AppConfig before the manager hears of it.
 */
public class AccountPresenter {

    /**
     * These are the type values sent with VerifyCodeSend and VerifyCodeCheck.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_RESET_PASSWORD = 2;
    /**
     * These ids sit apart from the form's 201xx taps and the 10000 failure, so one handleMessage
     * switch can tell them all apart.
     */
    public static final int MSG_CODE_SENT = 20001;
    public static final int MSG_CODE_CHECKED = 20002;
    public static final int MSG_SIGNED_IN = 20003;
    public static final int MSG_PASSWORD_RESET = 20004;
    public static final int MSG_LOGGED_OUT = 20005;

    private final ComponentManager manager;

    public AccountPresenter(ComponentManager manager) {
        this.manager = manager;
    }

    /**
     * Both types answer with MSG_CODE_SENT. The caller tells them apart by its own mode.
     */
    public void sendCode(String account, int type) {
        NetworkManager.post(manager, "VerifyCodeSend", VerifyCodeSend.Request.newBuilder().setAccount(account).setType(type).build(),
                VerifyCodeSend.Response.parser(), new Reply<VerifyCodeSend.Response>(MSG_CODE_SENT) {
                    @Override
                    ResultResponse.Code handle(VerifyCodeSend.Response response) {
                        return response.getCode();
                    }
                });
    }

    public void checkCode(String account, int type, String code) {
        NetworkManager.post(manager, "VerifyCodeCheck", VerifyCodeCheck.Request.newBuilder().setAccount(account).setType(type).setVerifyCode(code).build(),
                VerifyCodeCheck.Response.parser(), new Reply<VerifyCodeCheck.Response>(MSG_CODE_CHECKED) {
                    @Override
                    ResultResponse.Code handle(VerifyCodeCheck.Response response) {
                        return response.getCode();
                    }
                });
    }

    public void register(String account, String password, String code) {
        NetworkManager.post(manager, "UserRegister", UserRegister.Request.newBuilder().setAccount(account).setPassword(password).setVerifyCode(code).build(),
                UserRegister.Response.parser(), new Reply<UserRegister.Response>(MSG_SIGNED_IN) {
                    @Override
                    ResultResponse.Code handle(UserRegister.Response response) {
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            // false marks a full account; guestLogin saves with true.
                            AppConfig.saveLogin(response.getUid(), response.getToken(), false);
                        }
                        return response.getCode();
                    }
                });
    }

    public void login(String account, String password) {
        NetworkManager.post(manager, "UserLogin", UserLogin.Request.newBuilder().setAccount(account).setPassword(password).build(),
                UserLogin.Response.parser(), new Reply<UserLogin.Response>(MSG_SIGNED_IN) {
                    @Override
                    ResultResponse.Code handle(UserLogin.Response response) {
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            AppConfig.saveLogin(response.getUid(), response.getToken(), false);
                        }
                        return response.getCode();
                    }
                });
    }

    public void guestLogin(String language) {
        NetworkManager.post(manager, "GuestLogin", GuestLogin.Request.newBuilder().setLanguage(language).build(),
                GuestLogin.Response.parser(), new Reply<GuestLogin.Response>(MSG_SIGNED_IN) {
                    @Override
                    ResultResponse.Code handle(GuestLogin.Response response) {
                        if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                            AppConfig.saveLogin(response.getUid(), response.getToken(), true);
                        }
                        return response.getCode();
                    }
                });
    }

    public void resetPassword(String account, String password, String code) {
        NetworkManager.post(manager, "PasswordReset", PasswordReset.Request.newBuilder().setAccount(account).setPassword(password).setVerifyCode(code).build(),
                PasswordReset.Response.parser(), new Reply<PasswordReset.Response>(MSG_PASSWORD_RESET) {
                    @Override
                    ResultResponse.Code handle(PasswordReset.Response response) {
                        return response.getCode();
                    }
                });
    }

    /**
     * Ends the session on the server; this phone forgets it whatever the server answers.
     */
    public void logout() {
        NetworkManager.post(manager, "UserLogout", UserLogout.Request.getDefaultInstance(),
                UserLogout.Response.parser(), new NetworkManager.Callback<UserLogout.Response>() {
                    @Override
                    public void onResponse(UserLogout.Response response) {
                        // A server answer is treated the same as a failure. The local session is
                        // cleared either way, and the response content goes unused.
                        onFailure(null);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        AppConfig.logout();
                        // Unlike the Reply messages, MSG_LOGGED_OUT carries no object.
                        manager.sendEmptyMessage(MSG_LOGGED_OUT);
                    }
                });
    }

    /**
     * Takes a MSG_SIGNED_IN answer: starts the app afresh, signed in, or tells the user why not.
     */
    public boolean onSignedIn(Message msg) {
        // This is meant for MSG_SIGNED_IN, whose obj a Reply always sets. It returns true only on
        // success, after starting the app again from the splash screen.
        manager.hideLoading();
        ResultResponse.Code code = ((ResponseBaseModel) msg.obj).getCode();
        if (code == ResultResponse.Code.SC_SUCCESS) {
            SplashActivity.restart(manager.getActivity());
            return true;
        }
        manager.showToast(messageFor(code));
        return false;
    }

    /**
     * The text that tells the user why a call did not succeed.
     */
    public static int messageFor(ResultResponse.Code code) {
        // Any code not listed here falls back to the network error text.
        switch (code) {
            case SC_ACCOUNT_EXIST:
                return R.string.toast_account_exists;
            case SC_ACCOUNT_NOT_EXIST:
                return R.string.toast_account_not_exist;
            case SC_ACCOUNT_PASSWORD_ERROR:
                return R.string.toast_wrong_password;
            case SC_VERIFY_CODE_ERROR:
                return R.string.toast_wrong_code;
            case SC_PARAM_ERROR:
                return R.string.toast_invalid_input;
            case SC_SESSION_INVALID:
                return R.string.toast_session_expired;
            default:
                return R.string.pull_to_refresh_network_error_label;
        }
    }

    /**
     * Reply is an inner class, not a static one, so it can reach the presenter's manager.
     */
    private abstract class Reply<T> implements NetworkManager.Callback<T> {
        private final int what;

        Reply(int what) {
            this.what = what;
        }

        abstract ResultResponse.Code handle(T response);

        @Override
        public void onResponse(T response) {
            ResponseBaseModel model = new ResponseBaseModel();
            // handle runs before the message is built, so a session it saves is already stored
            // when the manager reads the answer.
            model.code = handle(response);
            manager.sendMessage(manager.obtainMessage(what, model));
        }

        @Override
        public void onFailure(Exception e) {
            // The exception is dropped; the manager learns only that the call failed.
            manager.sendEmptyMessage(10000);
        }
    }
}
