/*
 * Tipping popup that takes an amount and, when needed, a passphrase, then submits a TipRequest
 * through WalletApi.moveRosecoin and reports the outcome to a WalletCallback of TransferSummary.
 * Callers set recipient, sender, amount and callback before showAt, which prefills the amount,
 * chooses whether the password row is visible, and sizes and centres the window from ScreenUtil. A
 * tip-button tap goes to tipWithFingerprint on API 23 and above, or to tipWithPassword below that.
 * Both paths check isInputValid, send the request and dismiss the popup at once, so the result
 * arrives later through a ResultHandler that maps response codes to a success, a specific failure
 * message or a fallback. Stored-passphrase mode, read from AuthHelper, decides the layout, whether
 * a password must be typed, and when the stored passphrase is saved or cleared.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.gifto.wallet.model.WalletCurrency;
import io.gifto.wallet.ui.dialogs.FingerprintDialog;

public class TipPopup extends BasePopup implements View.OnClickListener {

    /**
     * Views are looked up once from whichever layout the constructor inflated, so that layout must
     * provide every id used here, or later calls on the view throw NullPointerException.
     */
    EditText amountInput, passwordInput;
    RelativeLayout tipButton, passwordContainer;
    TextView introText, amountNotice;
    ImageView currencyIcon;

    /**
     * Needed as an Activity rather than a plain Context, because showAt reads its window's decor
     * view and tipWithFingerprint uses its FragmentManager.
     */
    private Activity activity;

    /**
     * xOffset and yOffset are recomputed on every show to centre the window.
     */
    private int xOffset = 0;
    private int yOffset = 0;
    private long lastClickTime = 0;

    /**
     * recipientId, senderId and amount are plain holders filled by the setters. amount only
     * prefills the input in showAt, while each request uses whatever the input holds when it is
     * submitted.
     */
    private String recipientId;
    private String senderId;
    private String amount;
    /**
     * May stay null; every result branch checks it before calling, so the tip is still sent but
     * its outcome goes unreported.
     */
    private WalletCallback<TransferSummary> callback;

    public TipPopup(Activity activity) {
        this.activity = activity;
        // Fills ScreenUtil's static metrics now so showAt can size the window; the isTablet
        // resource bool selects the tablet offset and the tablet size branches.
        ScreenUtil.init(activity, activity.getResources(), activity.getResources().getBoolean(AppResources.Bool.isTablet));

        popupWindow = new PopupWindow(activity);

        // Outside touches are consumed and reported to the inherited listener, if one is set; all
        // other events return false and reach the content.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (listener != null) listener.onOutsideTouch();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setOutsideTouchable(true);

        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is chosen only here, while showAt and the tip paths read the
        // stored-passphrase flag again each time, so they follow the flag as it stands at that
        // moment.
        if (AuthHelper.isStorePassphraseEnabled()) {
            contentView = layoutInflater.inflate(AppResources.Layout.fragment_tip_rosecoin, null);
        } else {
            // need input password each time
            contentView = layoutInflater.inflate(AppResources.Layout.fragment_tip_rosecoin_no_store_pass, null);
        }

        amountInput = contentView.findViewById(AppResources.Id.et_amount);
        passwordInput = contentView.findViewById(AppResources.Id.et_password);

        tipButton = contentView.findViewById(AppResources.Id.btn_tip);

        passwordContainer = contentView.findViewById(AppResources.Id.rl_password);

        introText = contentView.findViewById(AppResources.Id.tv_intro);
        amountNotice = contentView.findViewById(AppResources.Id.tv_amount_noti);

        currencyIcon = contentView.findViewById(AppResources.Id.icon_rosecoin);
        // The icon is looked up by the same currency code that every TipRequest and
        // TransferSummary in this class uses.
        currencyIcon.setImageResource(WalletCurrency.getIconResourceByCode("RSC"));

        // Starts hidden and is shown only by the watcher below, once the amount drops under the
        // minimum.
        amountNotice.setVisibility(View.INVISIBLE);

        tipButton.setOnClickListener(this);
        // textwatcher for show-hide minimum amount notice
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable sequence) {
                try {
                    // 10E-6 is 1e-5, the same floor isInputValid enforces: a value of 0.000005
                    // shows the notice, while 0.00001 hides it because the test is a strict
                    // less-than. If normalizing or parsing throws, the notice is hidden rather
                    // than shown.
                    if (Double.valueOf(StringUtils.normalizeNumber(VdsAgent.trackEditTextSilent(amountInput).toString().trim())) < 10E-6) {
                        amountNotice.setVisibility(View.VISIBLE);
                    } else {
                        amountNotice.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    amountNotice.setVisibility(View.INVISIBLE);
                    e.printStackTrace();
                }
            }
        });

        // Focusable plus adjust-resize lets the amount and password fields take keyboard input and
        // lets the content resize when the keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.update();
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCallback(WalletCallback<TransferSummary> callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Taps closer than 500 ms to the last accepted one are dropped, which keeps a quick double
        // tap from starting a second submission.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        if (view.getId() == AppResources.Id.btn_tip) {
            // tipWithFingerprint is annotated for API 23 (M), so older devices always go through
            // tipWithPassword and the typed password.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tipWithFingerprint();
            } else {
                tipWithPassword();
            }
        }
    }

    @Override
    public void showAt(View view) {
        // Does nothing while the inherited showing flag is set; this method sets the flag after
        // the window is shown.
        if (!showing) {
            // Prefills from setAmount; a null amount leaves the field empty.
            amountInput.setText(amount);

            int orientation = activity.getResources().getConfiguration().orientation;
            AppLog.logError("TippingGiftoPopup", "Orientation: " + orientation);
            if (AuthHelper.isStorePassphraseEnabled()) {
                // check password
                String password = AuthHelper.getStoredPassphrase();
                // Below API 23 the password row is always shown, because clicks there go to
                // tipWithPassword, which reads passwordInput. The row is also shown when no
                // passphrase has been stored yet.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !StringUtils.isNotEmpty(password)) {
                    // show password input
                    introText.setText(activity.getString(AppResources.Strings.please_enter_amount_password_to_continue));
                    passwordInput.setText("");
                    passwordContainer.setVisibility(View.VISIBLE);
                    // update size
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Portrait uses four fifths of the width recorded by ScreenUtil, so a 1080
                        // px width gives 864.
                        popupWidth = (int) (ScreenUtil.screenWidth * 4f / 5);
                        // Portrait heights follow what is visible: 430 dp here with the password
                        // row, 300 dp when the row is hidden, and 450 dp for the layout used when
                        // stored mode is off.
                        popupHeight = StringUtils.dpToPx(activity, 430f);
                    } else {
                        if (!ScreenUtil.isTablet()) {
                            // When ScreenUtil recorded 1920 × 1080 and a 63 px status bar, this
                            // gives 1152 × 1017.
                            popupWidth = (int) (ScreenUtil.screenWidth * 3f / 5);
                            popupHeight = (int) (ScreenUtil.screenHeight - ScreenUtil.statusBarHeight);
                        } else {
                            // Tablets in landscape get half the width and two thirds of the
                            // height, so 1280 × 800 gives 640 × 533.
                            popupWidth = (int) (ScreenUtil.screenWidth / 2f);
                            popupHeight = (int) (ScreenUtil.screenHeight * 2f / 3);
                        }
                    }
                } else {
                    // hide password input
                    introText.setText(activity.getString(AppResources.Strings.please_enter_amount_to_continue));
                    // The row is hidden, but the field is filled with the stored passphrase rather
                    // than left empty.
                    passwordInput.setText(password);
                    passwordContainer.setVisibility(View.GONE);
                    // update size
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        popupWidth = (int) (ScreenUtil.screenWidth * 4f / 5);
                        popupHeight = StringUtils.dpToPx(activity, 300f);
                    } else {
                        if (!ScreenUtil.isTablet()) {
                            popupWidth = (int) (ScreenUtil.screenWidth * 3f / 5);
                            popupHeight = (int) (ScreenUtil.screenHeight - ScreenUtil.statusBarHeight);
                        } else {
                            popupWidth = (int) (ScreenUtil.screenWidth / 2f);
                            popupHeight = (int) (ScreenUtil.screenHeight * 2f / 3);
                        }
                    }
                }
            } else {
                // show popup as enter amount + password screen
                introText.setText(activity.getString(AppResources.Strings.please_enter_amount_password_to_continue));
                passwordInput.setText("");
                passwordContainer.setVisibility(View.VISIBLE);
                // update size
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    popupWidth = (int) (ScreenUtil.screenWidth * 4f / 5);
                    popupHeight = StringUtils.dpToPx(activity, 450f);
                } else {
                    if (!ScreenUtil.isTablet()) {
                        popupWidth = (int) (ScreenUtil.screenWidth * 3f / 5);
                        popupHeight = (int) (ScreenUtil.screenHeight - ScreenUtil.statusBarHeight);
                    } else {
                        popupWidth = (int) (ScreenUtil.screenWidth / 2f);
                        popupHeight = (int) (ScreenUtil.screenHeight * 2f / 3);
                    }
                }
            }

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setContentView(contentView);

            // Centres the window: for a 1080 × 1920 screen and an 864 × 1290 popup the offsets are
            // (1080 − 864) / 2 = 108 and (1920 − 1290) / 2 = 315.
            xOffset = (int) ((ScreenUtil.screenWidth - popupWidth) / 2);
            yOffset = (int) ((ScreenUtil.screenHeight - popupHeight) / 2);
            popupWindow.setWidth(popupWidth);
            popupWindow.setHeight(popupHeight);

            // The window is anchored to the activity's root decor view rather than the passed
            // view, and NO_GRAVITY measures the offsets from the window's top-left corner.
            View parent = activity.getWindow().getDecorView().getRootView();
            VdsAgent.showAtLocation(popupWindow, parent, Gravity.NO_GRAVITY, xOffset, yOffset);
            showing = true;
        }
    }

    /**
     * Typed-password path: after validation it sends the field's passphrase with the trimmed,
     * normalized amount, then dismisses the popup as soon as moveRosecoin returns, whatever the
     * outcome; the result is reported only through callback.
     */
    private void tipWithPassword() {
        if (isInputValid()) {
            // final so the handler can store exactly this passphrase after a 202 reply.
            final String passphrase = VdsAgent.trackEditTextSilent(passwordInput).toString();
            // TransferSummary later reuses transferRosecoin.getAmount(), so the reported amount is
            // the one in the request, not the raw field text.
            final TipRequest transferRosecoin = new TipRequest(recipientId, senderId, StringUtils.normalizeNumber(VdsAgent.trackEditTextSilent(amountInput).toString().trim()), passphrase, "RSC");

            WalletApi.moveRosecoin(transferRosecoin, new WalletCallback<ApiResult>() {
                // Shared by both callback methods: objects[0] is the code, and objects[1], present
                // only when called from onFailure, is the server message.
                private ResultHandler handler = new ResultHandler() {
                    @Override
                    public Object handle(Object... objects) {
                        int codeId = -1;
                        String code = (String) objects[0];
                        // The first switch maps the code string to a small index; any code not
                        // listed becomes -1 and falls to the default branch of the second switch.
                        switch (code) {
                            case "202":
                                codeId = 0;
                                break;
                            case "400006":
                                codeId = 1;
                                break;
                            case "401002":
                                codeId = 2;
                                break;
                            case "404002":
                                codeId = 3;
                                break;
                            case "409":
                                codeId = 4;
                                break;
                            default:
                                codeId = -1;
                                break;
                        }
                        switch (codeId) {
                            case 0: {
                                // check if never store password -> store it successfully
                                if (AuthHelper.isStorePassphraseEnabled() && !StringUtils.isNotEmpty(AuthHelper.getStoredPassphrase())) {
                                    AuthHelper.storePassphrase(passphrase);
                                }
                                if (callback != null) {
                                    callback.onSuccess("202", new TransferSummary(recipientId, senderId, "RSC", transferRosecoin.getAmount()));
                                }
                            }
                            break;

                            case 1:
                                if (callback != null) {
                                    callback.onFailure(new ApiError("400006", activity.getString(AppResources.Strings.balance_not_enough_transfer)));
                                }
                                break;

                            case 2:
                                // On this path the stored passphrase is cleared whenever stored
                                // mode is on, even though the passphrase sent was the typed one;
                                // sendTip clears it only when the passphrase came from the store.
                                if (AuthHelper.isStorePassphraseEnabled()) {
                                    // invalid passphrase => password incorrect
                                    // clear password
                                    AuthHelper.storePassphrase("");
                                }

                                if (callback != null) {
                                    callback.onFailure(new ApiError("401002", activity.getString(AppResources.Strings.password_incorrect)));
                                }
                                break;
                            case 3:
                                // invalid receiver
                                if (callback != null) {
                                    callback.onFailure(new ApiError("404002", activity.getString(AppResources.Strings.msg_receiver_not_found)));
                                }
                                break;

                            case 4:
                                if (callback != null) {
                                    callback.onFailure(new ApiError("409", activity.getString(AppResources.Strings.another_request_being_processed)));
                                }
                                break;

                            default:
                                // A message passed by onFailure is forwarded as it is. A success
                                // callback with any code other than 202 carries only one argument
                                // and gets the unknown_error text instead.
                                if (objects.length > 1) {
                                    if (callback != null) {
                                        callback.onFailure(new ApiError(code, (String) objects[1]));
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure(new ApiError(code, activity.getString(AppResources.Strings.unknown_error)));
                                    }
                                }
                                break;
                        }
                        return null;
                    }
                };

                @Override
                public void onSuccess(String code, ApiResult response) {
                    if (handler != null) {
                        handler.handle(code);
                    }
                }

                @Override
                public void onFailure(ApiError error) {
                    if (handler != null) {
                        handler.handle(error.getCode(), error.getMsg());
                    }
                }
            });

            // Runs right after the request is handed to moveRosecoin, not after its result.
            dismiss();
        }
    }

    /**
     * API 23+ path that chooses the passphrase source and then calls sendTip. With stored mode on,
     * it reads the stored value from AppPrefs: an empty value or the useFingerPrint flag opens
     * FingerprintDialog, whose callback supplies both the passphrase and its source. Otherwise the
     * passphrase from AuthHelper is sent as STORE_PASSPHRASE. With stored mode off, the typed
     * field is sent as USER_INPUT_PASSPHRASE.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void tipWithFingerprint() {
        if (isInputValid()) {
            if (AuthHelper.isStorePassphraseEnabled()) {
                String passphrase = AppPrefs.getString("userSecurePassphrase", "");
                // getString is always evaluated first and reloads AppPrefs' preferences, so a
                // getBoolean that follows reads loaded preferences whenever AppPrefs has a
                // context, instead of falling back to false.
                if (!StringUtils.isNotEmpty(passphrase) || AppPrefs.getBoolean("useFingerPrint", false)) {
                    FingerprintDialog dialog = new FingerprintDialog();
                    dialog.setCallback(new FingerprintDialog.Callback() {
                        @Override
                        public void onPassphraseReady(String passphrase, FingerprintDialog.PassphraseSource source) {
                            sendTip(passphrase, source);
                        }
                    });

                    // The popup stays open while the dialog is up; it is dismissed only when
                    // sendTip runs from the dialog's callback.
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    VdsAgent.showDialogFragment(dialog, fragmentManager, "FingerprintAuthenticationDialogFragment");
                } else {
                    passphrase = AuthHelper.getStoredPassphrase();
                    sendTip(passphrase, FingerprintDialog.PassphraseSource.STORE_PASSPHRASE);
                }
            } else {
                String passphrase = VdsAgent.trackEditTextSilent(passwordInput).toString();
                sendTip(passphrase, FingerprintDialog.PassphraseSource.USER_INPUT_PASSPHRASE);
            }
        }
    }

    /**
     * Sends the tip with a passphrase whose source is known. It reads the amount field at this
     * moment, which in the dialog case is after authentication finished, then dismisses the popup.
     */
    private void sendTip(final String passphrase, final FingerprintDialog.PassphraseSource passphraseSource) {
        final TipRequest transferRosecoin = new TipRequest(recipientId, senderId, StringUtils.normalizeNumber(VdsAgent.trackEditTextSilent(amountInput).toString().trim()), passphrase, "RSC");
        WalletApi.moveRosecoin(transferRosecoin, new WalletCallback<ApiResult>() {
            // Same code mapping and the same replies as tipWithPassword's handler; only the 401002
            // branch behaves differently.
            private ResultHandler handler = new ResultHandler() {
                @Override
                public Object handle(Object... objects) {
                    int codeId = -1;
                    String code = (String) objects[0];
                    switch (code) {
                        case "202":
                            codeId = 0;
                            break;
                        case "400006":
                            codeId = 1;
                            break;
                        case "401002":
                            codeId = 2;
                            break;

                        case "404002":
                            codeId = 3;
                            break;
                        case "409":
                            codeId = 4;
                            break;
                        default:
                            codeId = -1;
                            break;
                    }
                    switch (codeId) {
                        case 0: {
                            // check if never store password -> store it successfully
                            if (AuthHelper.isStorePassphraseEnabled() && !StringUtils.isNotEmpty(AuthHelper.getStoredPassphrase())) {
                                // passphrase is the final parameter captured here, so whichever
                                // source supplied it is what gets stored.
                                AuthHelper.storePassphrase(passphrase);
                            }
                            if (callback != null) {
                                callback.onSuccess("202", new TransferSummary(recipientId, senderId, "RSC", transferRosecoin.getAmount()));
                            }
                        }
                        break;

                        case 1:
                            if (callback != null) {
                                callback.onFailure(new ApiError("400006", activity.getString(AppResources.Strings.balance_not_enough_transfer)));
                            }
                            break;

                        case 2:
                            // Only a passphrase whose source is STORE_PASSPHRASE clears the store
                            // on an incorrect-password reply; a passphrase from any other source
                            // leaves the stored value untouched.
                            if (passphraseSource == FingerprintDialog.PassphraseSource.STORE_PASSPHRASE) {
                                // invalid passphrase => password incorrect
                                // clear password
                                AuthHelper.storePassphrase("");
                            }
                            if (callback != null) {
                                callback.onFailure(new ApiError("401002", activity.getString(AppResources.Strings.password_incorrect)));
                            }
                            break;

                        case 3:
                            if (callback != null) {
                                callback.onFailure(new ApiError("404002", activity.getString(AppResources.Strings.msg_receiver_not_found)));
                            }
                            break;

                        case 4:
                            if (callback != null) {
                                callback.onFailure(new ApiError("409", activity.getString(AppResources.Strings.another_request_being_processed)));
                            }
                            break;

                        default:
                            // As in tipWithPassword: the server message is used when present,
                            // otherwise the unknown_error text.
                            if (objects.length > 1) {
                                if (callback != null) {
                                    callback.onFailure(new ApiError(code, (String) objects[1]));
                                }
                            } else {
                                if (callback != null) {
                                    callback.onFailure(new ApiError(code, activity.getString(AppResources.Strings.unknown_error)));
                                }
                            }
                            break;
                    }
                    return null;
                }
            };

            @Override
            public void onSuccess(String code, ApiResult response) {
                if (handler != null) {
                    handler.handle(code);
                }
            }

            @Override
            public void onFailure(ApiError error) {
                if (this.handler != null) {
                    this.handler.handle(error.getCode(), error.getMsg());
                }
            }
        });

        // The popup closes once moveRosecoin returns, regardless of the outcome.
        dismiss();
    }

    /**
     * Requires a non-blank amount, a typed password unless stored mode is on, and a parsed amount
     * of at least 1e-5. With stored mode on, an amount that parses to 5 and an empty password is
     * valid, 0.000001 is not, and a parse failure returns false.
     */
    public boolean isInputValid() {
        if (StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(amountInput).toString().trim())) {
            if (AuthHelper.isStorePassphraseEnabled() || StringUtils.isNotEmpty(VdsAgent.trackEditTextSilent(passwordInput).toString())) {
                try {
                    // The negated less-than makes exactly 1e-5 valid and keeps this boundary
                    // identical to the amount notice's.
                    return !(Double.valueOf(StringUtils.normalizeNumber(VdsAgent.trackEditTextSilent(amountInput).toString().trim())) < 10E-6);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }
}
