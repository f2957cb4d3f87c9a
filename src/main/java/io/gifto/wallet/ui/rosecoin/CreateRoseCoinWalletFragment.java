/*
 * Collects an email, optional first and last names and, for login type 1, a password, checks them,
 * then sends a wallet-creation request tagged "RSC" and shows the outcome in a dialog.
 * onViewCreated binds the views, and setupViews fills in the email and decides which field groups
 * are visible, recording in namesHidden whether the names are shown. A click on the create button
 * runs submit, which calls validateInput first. The request callback checks that the activity
 * instance id still matches the one captured when the request began, then passes a code to a
 * ResultHandler that hides the loading dialog and picks an alert on the UI thread.
 */
package io.gifto.wallet.ui.rosecoin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.gifto.wallet.ui.activity.GiftoActivity;
import io.gifto.wallet.ui.base.BaseFragment;
import io.gifto.wallet.ui.manager.FragmentType;

import unnamed.AuthHelper;
import unnamed.AppResources.Id;
import unnamed.AppResources.Layout;
import unnamed.AppResources.Strings;
import unnamed.WalletApi;
import unnamed.WalletCallback;
import unnamed.CreateWalletRequest;
import unnamed.ApiResult;
import unnamed.ApiError;
import unnamed.ResultHandler;
import unnamed.DialogHelper;
import unnamed.StringUtils;

public class CreateRoseCoinWalletFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set by setupViews; when true, submit sends null first and last names instead of reading the
     * hidden fields.
     */
    private boolean namesHidden;

    EditText emailInput;
    EditText firstNameInput;
    EditText lastNameInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    RelativeLayout createButton;
    RelativeLayout firstNameLayout;
    RelativeLayout lastNameLayout;
    RelativeLayout passwordLayout;
    RelativeLayout confirmPasswordLayout;

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.CREATE_ROSE_COIN_WALLET;
    }

    @Override
    public boolean isBackable() {
        return false;
    }

    @Override
    public void onStart() {
        // fromDetail is read by createContentView to decide on setHasOptionsMenu; this screen sets
        // it false, while TransactionDetailFragment sets it true.
        fromDetail = false;
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        if (!fromDetail) {
            setHasOptionsMenu(true);
        }

        // The toolbar title is set only when a GiftoActivity instance exists; otherwise this step
        // is skipped without error.
        if (GiftoActivity.getInstance() != null) {
            GiftoActivity.getInstance().setToolbarTitle(getResources().getString(Strings.create_rosecoin_wallet));
        }

        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        return inflater.inflate(Layout.fragment_create_rosecoin_wallet, null);
    }

    @Override
    protected void onViewCreated(View view) {
        // setupViews, submit and validateInput use these fields without null checks, so each id
        // must exist in the inflated layout.
        emailInput = view.findViewById(Id.et_email);
        firstNameInput = view.findViewById(Id.et_firstname);
        lastNameInput = view.findViewById(Id.et_lastname);
        passwordInput = view.findViewById(Id.et_password);
        confirmPasswordInput = view.findViewById(Id.et_confirm_password);
        createButton = view.findViewById(Id.btn_create);
        firstNameLayout = view.findViewById(Id.rl_first_name);
        lastNameLayout = view.findViewById(Id.rl_last_name);
        passwordLayout = view.findViewById(Id.rl_password);
        confirmPasswordLayout = view.findViewById(Id.rl_confirm_password);
    }

    @Override
    protected void setupViews() {
        // The email is prefilled from the signed-in account, but submit reads the field again, so
        // any edit the user makes is what gets sent.
        emailInput.setText(AuthHelper.getEmail());
        createButton.setOnClickListener(this);

        // Both name fields are hidden when the user already has either name; for example, first
        // name "Ann" with an empty last name hides both. A null user shows both fields.
        if (AuthHelper.getUser() != null && (StringUtils.isNotEmpty(AuthHelper.getUser().getFirstName()) || StringUtils.isNotEmpty(AuthHelper.getUser().getLastName()))) {
            firstNameLayout.setVisibility(View.GONE);
            lastNameLayout.setVisibility(View.GONE);
            namesHidden = true;
        } else {
            firstNameLayout.setVisibility(View.VISIBLE);
            lastNameLayout.setVisibility(View.VISIBLE);
            namesHidden = false;
        }

        // Password fields appear only for login type 1; validateInput and submit use the same
        // test, so all three places must stay in step.
        if (AuthHelper.getSession().getLoginType() == 1) {
            passwordLayout.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            passwordLayout.setVisibility(View.GONE);
            confirmPasswordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        if (v.getId() == Id.btn_create) {
            submit();
        }
    }

    public void submit() {
        // If validation fails, nothing is sent and no loading dialog appears; validateInput has
        // already shown its own alert.
        if (validateInput()) {
            DialogHelper.showLoading(GiftoActivity.getInstance());

            final ResultHandler resultHandler = new ResultHandler() {
                @Override
                public Object handle(Object... params) {
                    // The first parameter is the code string: onSuccess passes the traceId and
                    // onFailure passes the error code.
                    final String code = (String) params[0];

                    // Dialog work is posted through runOnUiThreadSafely rather than run on
                    // whatever thread delivered the result.
                    GiftoActivity.runOnUiThreadSafely(new Runnable() {
                        @Override
                        public void run() {
                            DialogHelper.hideLoading();

                            // A switch on a String throws NullPointerException if code is null.
                            switch (code) {
                                // Code "201" shows the success message; dismissing it calls
                                // onBackPressed to leave this screen.
                                case "201": {
                                    DialogHelper.showAlertWithCallback(GiftoActivity.getInstance(), getResources().getString(Strings.title_success), getString(Strings.create_wallet_success), true, new ResultHandler() {
                                        @Override
                                        public Object handle(Object... objects) {
                                            GiftoActivity.getInstance().onBackPressed();
                                            return null;
                                        }
                                    });
                                    break;
                                }

                                // Code "409" shows the wallet-exists message under the success
                                // title and also leaves the screen after the dialog is dismissed.
                                case "409": {
                                    DialogHelper.showAlertWithCallback(GiftoActivity.getInstance(), getResources().getString(Strings.title_success), getString(Strings.create_wallet_exists), true, new ResultHandler() {
                                        @Override
                                        public Object handle(Object... objects) {
                                            GiftoActivity.getInstance().onBackPressed();
                                            return null;
                                        }
                                    });
                                    break;
                                }

                                // Any other code shows a failure alert and keeps the screen open,
                                // so the user can submit again.
                                default: {
                                    DialogHelper.showAlert(GiftoActivity.getInstance(), getResources().getString(Strings.title_error), getString(Strings.create_wallet_fail));
                                    break;
                                }
                            }
                        }
                    });
                    return null;
                }
            };

            // The email is trimmed, but the password below is sent exactly as typed, since
            // validation already rejects any space in it.
            String email = VdsAgent.trackEditTextSilent(emailInput).toString().trim();
            String password;

            if (AuthHelper.getSession().getLoginType() == 1) {
                password = VdsAgent.trackEditTextSilent(passwordInput).toString();
            } else {
                // fixed value sent when the password fields are hidden
                password = "abcxyz";
            }

            // These stay null when namesHidden is true, so the request carries no names.
            String firstname = null;
            String lastname = null;

            if (!namesHidden) {
                firstname = VdsAgent.trackEditTextSilent(firstNameInput).toString().trim();
                lastname = VdsAgent.trackEditTextSilent(lastNameInput).toString().trim();
            }


            WalletApi.createWallet(new CreateWalletRequest(email, password, firstname, lastname, "RSC"), new WalletCallback() {
                // Captured when the callback object is created; a result that arrives after the
                // activity instance id has changed is dropped without any dialog.
                int instanceId = GiftoActivity.getInstance().getInstanceId();

                @Override
                public void onSuccess(String traceId, Object data) {
                    handleSuccess(traceId, (ApiResult) data);
                }

                public void handleSuccess(String traceId, ApiResult apiResult) {
                    if (GiftoActivity.getInstance() != null && instanceId == GiftoActivity.getInstance().getInstanceId()) {
                        if (resultHandler != null) {
                            resultHandler.handle(traceId);
                        }
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    if (GiftoActivity.getInstance() != null && instanceId == GiftoActivity.getInstance().getInstanceId()) {
                        if (resultHandler != null) {
                            resultHandler.handle(error.getCode());
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing one alert and
     * returning false. Password checks run only for login type 1: the password must be present,
     * not only spaces, contain no space, have at least 5 characters, and the confirmation must be
     * present and equal. Name limits apply even when the name fields are hidden, using whatever
     * text those fields hold.
     */
    public boolean validateInput() {
        String title = getResources().getString(Strings.title_error);

        if (AuthHelper.getSession().getLoginType() == 1) {
            //check password require
            if (!StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(passwordInput).toString())) {
                String content = getResources().getString(Strings.msg_please_enter_password);
                DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
                return false;
            }

            //check password contain space only
            if (!StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(passwordInput).toString().trim())) {
                String content = getResources().getString(Strings.msg_invalid_password_whitespace);
                DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
                return false;
            }

            //check password contain space
            if (VdsAgent.trackEditTextSilent(passwordInput).toString().contains(" ")) {
                String content = getString(Strings.msg_password_not_contain_whitespace);
                DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
                return false;
            }

            //check password length equal or greater than 5 character
            if (VdsAgent.trackEditTextSilent(passwordInput).toString().trim().length() < 5) {
                String content = getResources().getString(Strings.msg_password_must_have_5_char);
                DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
                return false;
            }

            //check confirm password require
            if (!StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(confirmPasswordInput).toString())) {
                String content = getResources().getString(Strings.msg_please_enter_confirm_password);
                DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
                return false;
            }

            //check password & confirm password is same
            if (!VdsAgent.trackEditTextSilent(passwordInput).toString().equals(VdsAgent.trackEditTextSilent(confirmPasswordInput).toString())) {
                String content = getResources().getString(Strings.msg_pass_confirm_pass_not_match);
                DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
                return false;
            }
        }

        //check first name length not more than 15 characters
        if (StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(firstNameInput).toString().trim()) && VdsAgent.trackEditTextSilent(firstNameInput).toString().trim().length() > 15) {
            String content = getResources().getString(Strings.msg_name_max_length);
            DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
            return false;
        }

        //check last name length not more than 15 characters
        if (StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(lastNameInput).toString().trim()) && VdsAgent.trackEditTextSilent(lastNameInput).toString().trim().length() > 15) {
            String content = getResources().getString(Strings.msg_name_max_length);
            DialogHelper.showAlert(GiftoActivity.getInstance(), title, content);
            return false;
        }

        return true;
    }
}
