/*
 * Runs one step of sign-up, binding or password reset, picked by Mode. The mode decides which
 * fields the form shows, which checks a submit runs and which AccountPresenter call it makes. Form
 * taps and presenter answers both arrive in handleMessage. A failed server result becomes a toast.
 * A success moves to the next step's activity, passing account, code and password as intent
 * extras, and finishes the current one. Steps that span several screens read earlier input back
 * from the intent instead of the form.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.init.login.ui.RegisterEmailValidateActivity;
import com.ixdevex.uplive.init.login.ui.RegisterMobileEditPasswordActivity;
import com.ixdevex.uplive.init.login.ui.RegisterUpdateInfoActivity;
import com.ixdevex.uplive.init.splash.SplashActivity;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * The sign-up and password screens: checks what the user typed, then makes the server call of
 * the screen's mode and moves on when it succeeds. The steps hand the account on to the next
 * screen as intent extras.
 */
public class AccountFormManager extends ComponentManager {

    public static final String EXTRA_ACCOUNT = "account";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_PASSWORD = "password";

    /**
     * Each mode sets the hint text, the account hint, the row flags and the submit label. An
     * accountHint of 0 hides the account field, so the account comes from the intent instead. The
     * code, password and info flags show the code row, the password pair and the
     * nickname-and-gender fields.
     */
    public enum Mode {
        REGISTER_MOBILE(R.string.form_hint_register_mobile, R.string.hint_mobile, true, false, false, R.string.next),
        MOBILE_PASSWORD(R.string.form_hint_mobile_password, 0, false, true, false, R.string.done),
        RESET_MOBILE(R.string.form_hint_reset, R.string.hint_mobile, true, true, false, R.string.reset_password),
        REGISTER_MAIL(R.string.form_hint_register_mail, R.string.hint_email, false, true, false, R.string.sign_up),
        EMAIL_VALIDATE(R.string.form_hint_email_validate, 0, true, false, false, R.string.verify),
        EMAIL_BACK_PASSWORD(R.string.form_hint_reset, R.string.hint_email, true, true, false, R.string.reset_password),
        UPDATE_INFO(R.string.form_hint_update_info, 0, false, false, true, R.string.save),
        BIND_MOBILE(R.string.form_hint_register_mobile, R.string.hint_mobile, true, false, false, R.string.bind_submit);

        final int hint;
        final int accountHint;
        final boolean code;
        final boolean password;
        final boolean info;
        final int submit;

        Mode(int hint, int accountHint, boolean code, boolean password, boolean info, int submit) {
            this.hint = hint;
            this.accountHint = accountHint;
            this.code = code;
            this.password = password;
            this.info = info;
            this.submit = submit;
        }

        /**
         * RESET_MOBILE and EMAIL_BACK_PASSWORD send TYPE_RESET_PASSWORD (2). Every other mode,
         * BIND_MOBILE included, sends TYPE_REGISTER (1).
         */
        int codeType() {
            return this == RESET_MOBILE || this == EMAIL_BACK_PASSWORD ? AccountPresenter.TYPE_RESET_PASSWORD : AccountPresenter.TYPE_REGISTER;
        }
    }

    private final Mode mode;
    private final AccountFormView form;
    private final AccountPresenter presenter;

    public AccountFormManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, Mode mode) {
        super(fragment, inflater, container);
        this.mode = mode;
        // The previous step's account extra fills the hint's format argument, so a hint can name
        // that account. It is null on a flow's first screen.
        form = new AccountFormView(this, inflater, container, mode, extra(EXTRA_ACCOUNT));
        attachView(form);
        presenter = new AccountPresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only presenter answers carry a ResponseBaseModel. Form taps and the 10000 failure have
        // no obj, so their code stays null and they pass the check below.
        ResultResponse.Code code = msg.obj instanceof ResponseBaseModel ? ((ResponseBaseModel) msg.obj).getCode() : null;
        // Every message except the two form taps hides the loading indicator. That includes
        // presenter answers and the 10000 failure, so the spinner a submit started always ends.
        if (msg.what != AccountFormView.MSG_SEND_CODE && msg.what != AccountFormView.MSG_SUBMIT) {
            hideLoading();
        }
        // A non-success code stops here with a toast, so the switch only sees successful answers.
        // For example, SC_VERIFY_CODE_ERROR on MSG_CODE_CHECKED shows toast_wrong_code and the
        // user stays on this screen.
        if (code != null && code != ResultResponse.Code.SC_SUCCESS) {
            showToast(AccountPresenter.messageFor(code));
            return;
        }
        switch (msg.what) {
            case AccountFormView.MSG_SEND_CODE:
                // Modes with no account field (MOBILE_PASSWORD, EMAIL_VALIDATE, UPDATE_INFO)
                // resend to the account carried in the intent and skip checkAccount.
                String account = mode.accountHint == 0 ? extra(EXTRA_ACCOUNT) : form.getAccount();
                if (mode.accountHint == 0 || checkAccount(account)) {
                    showLoading();
                    presenter.sendCode(account, mode.codeType());
                }
                break;
            case AccountFormView.MSG_SUBMIT:
                submit();
                break;
            case AccountPresenter.MSG_CODE_SENT:
                // In REGISTER_MAIL, submit sends a code instead of registering. Its answer
                // therefore moves to the validate screen, carrying the address and password. Other
                // modes just confirm that the code went out.
                if (mode == Mode.REGISTER_MAIL) {
                    next(RegisterEmailValidateActivity.class, form.getAccount(), null, form.getPassword());
                } else {
                    showToast(R.string.toast_code_sent);
                }
                break;
            case AccountPresenter.MSG_CODE_CHECKED:
                // The password screen receives the account and code as extras. MOBILE_PASSWORD
                // then reads both back in submit.
                next(RegisterMobileEditPasswordActivity.class, form.getAccount(), form.getCode(), null);
                break;
            case AccountPresenter.MSG_SIGNED_IN:
                // This follows register from MOBILE_PASSWORD or EMAIL_VALIDATE. By now the
                // presenter has already saved the session, so the info screen needs no extras.
                next(RegisterUpdateInfoActivity.class, null, null, null);
                break;
            case AccountPresenter.MSG_PASSWORD_RESET:
                showToast(R.string.toast_password_reset);
                activity.finish();
                break;
            case 10013:
                SplashActivity.restart(activity);
                break;
            // 10000 is what AccountPresenter's replies send when a call fails, so it shows the
            // network error text.
            case 10000:
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
        }
    }

    /**
     * Each mode's checks are joined by &&, so they stop at the first failure and only one toast
     * shows. The loading indicator appears only once every check passes. A mode with no case here
     * makes no call.
     */
    private void submit() {
        switch (mode) {
            case REGISTER_MOBILE:
                if (checkAccount(form.getAccount()) && checkCode()) {
                    showLoading();
                    presenter.checkCode(form.getAccount(), mode.codeType(), form.getCode());
                }
                break;
            case MOBILE_PASSWORD:
                if (checkPassword()) {
                    showLoading();
                    // The account and code come from the previous step's extras. Only the password
                    // is typed on this screen.
                    presenter.register(extra(EXTRA_ACCOUNT), form.getPassword(), extra(EXTRA_CODE));
                }
                break;
            case RESET_MOBILE:
            case EMAIL_BACK_PASSWORD:
                if (checkAccount(form.getAccount()) && checkCode() && checkPassword()) {
                    showLoading();
                    presenter.resetPassword(form.getAccount(), form.getPassword(), form.getCode());
                }
                break;
            case REGISTER_MAIL:
                if (checkAccount(form.getAccount()) && checkPassword()) {
                    showLoading();
                    presenter.sendCode(form.getAccount(), mode.codeType());
                }
                break;
            case EMAIL_VALIDATE:
                if (checkCode()) {
                    showLoading();
                    // REGISTER_MAIL's next() carried the account and password here, so only the
                    // code is typed on this screen.
                    presenter.register(extra(EXTRA_ACCOUNT), extra(EXTRA_PASSWORD), form.getCode());
                }
                break;
            case UPDATE_INFO:
                if (checkInfo()) {
                    showLoading();
                    // checkInfo has already rejected a gender of 0, so only 1 or 2 reaches the
                    // request.
                    new ProfileUpdatePresenter(this).updateProfile(ProfileSet.Request.newBuilder()
                            .setNickname(form.getNickname()).setGender(form.getGender()).build());
                }
                break;
        }
    }

    /**
     * Back on the e-mail sign-up asks before dropping what was typed; back on the info screen
     * skips it, as the user is already signed up.
     */
    public boolean handleBackPressed() {
        // Only the account, password and confirm fields count as input, so a typed code alone does
        // not trigger the dialog. Returning true tells the caller that back was dealt with here;
        // false leaves it to the caller.
        if (mode == Mode.REGISTER_MAIL && form.hasInput()) {
            new AlertDialogBuilder(activity).buildDialog(null, getString(R.string.leave_sign_up), getString(R.string.cancel),
                    getString(R.string.confirm), null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    });
            return true;
        }
        if (mode == Mode.UPDATE_INFO) {
            // The info screen is reached only after a session was saved, so back restarts the app
            // from the splash screen signed in instead of returning to a finished step.
            SplashActivity.restart(activity);
            return true;
        }
        return false;
    }

    /**
     * This returns null when the intent lacks the key, as on the first screen of a flow.
     */
    private String extra(String key) {
        return activity.getIntent().getStringExtra(key);
    }

    /**
     * Null arguments are still put as extras, so the next screen's getStringExtra returns null for
     * them. Finishing this activity means back on the next screen does not return to this step.
     */
    private void next(Class<?> screen, String account, String code, String password) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra(EXTRA_ACCOUNT, account).putExtra(EXTRA_CODE, code).putExtra(EXTRA_PASSWORD, password);
        activity.startActivity(intent);
        activity.finish();
    }

    private boolean checkAccount(String account) {
        // The mode's hint id decides the account kind. Any mode whose hint is not hint_email is
        // checked as a mobile number.
        boolean email = mode.accountHint == R.string.hint_email;
        if (TextUtils.isEmpty(account)) {
            showToast(email ? R.string.toast_enter_email : R.string.toast_enter_mobile);
            return false;
        }
        // A mobile number is an optional "+" followed by 6 to 15 digits. For example, "+12345678"
        // passes, "12345" fails with five digits, and "123-4567" fails on the dash.
        if (email ? !Patterns.EMAIL_ADDRESS.matcher(account).matches() : !account.matches("\\+?[0-9]{6,15}")) {
            showToast(email ? R.string.toast_bad_email : R.string.toast_bad_mobile);
            return false;
        }
        return true;
    }

    private boolean checkCode() {
        if (TextUtils.isEmpty(form.getCode())) {
            showToast(R.string.toast_enter_code);
            return false;
        }
        return true;
    }

    private boolean checkPassword() {
        String password = form.getPassword();
        // The checks run in order: empty, then length outside 6–20, then a mismatch with the
        // confirm field. For example, "abc" gives the length toast, while "abcdef" against
        // "abcdeg" gives the mismatch toast. 0 means no problem, since Android resource ids are
        // never 0.
        int problem = password.isEmpty() ? R.string.toast_enter_password
                : password.length() < 6 || password.length() > 20 ? R.string.toast_password_length
                : !password.equals(form.getConfirmPassword()) ? R.string.toast_password_mismatch : 0;
        if (problem != 0) {
            showToast(problem);
        }
        return problem == 0;
    }

    private boolean checkInfo() {
        // The trimmed nickname must be 1–20 characters and a gender must be chosen. For example, a
        // 21-character name gets toast_nickname_length before gender is looked at.
        int problem = form.getNickname().isEmpty() ? R.string.toast_enter_nickname
                : form.getNickname().length() > 20 ? R.string.toast_nickname_length
                : form.getGender() == 0 ? R.string.toast_choose_gender : 0;
        if (problem != 0) {
            showToast(problem);
        }
        return problem == 0;
    }
}
