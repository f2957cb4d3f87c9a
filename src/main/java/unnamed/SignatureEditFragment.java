/*
 * Edits the user's signature. MSG_CONFIRM_SAVE hides the keyboard and opens a confirm dialog: its
 * first listener discards the edit and closes the screen, and its second checks the text with
 * TextUtilsHelper.isSensitive before sending 10014. The 10014 branch uploads the signature through
 * ProfileUpdatePresenter, and the 10013 reply maps the result code to a toast. Success saves the
 * signature to AppConfig, posts a SignatureEditEvent and closes the activity one second later
 * through MSG_FINISH.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ProfileSet;
import com.ixdevex.uplive.proto.ResultResponse;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SignatureEditFragment extends ComponentManager {

    public static final int MSG_CONFIRM_SAVE = 1000;
    /**
     * Must not collide with the other codes this handleMessage switches on: 1000, 10013, 10014 and
     * 10000.
     */
    private static final int MSG_FINISH = 10005;

    private SignatureEditView signatureView;
    private ProfileUpdatePresenter profilePresenter;

    public SignatureEditFragment(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        signatureView = new SignatureEditView(this, inflater, viewGroup);
        attachView(signatureView);

        profilePresenter = new ProfileUpdatePresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // An empty field becomes a single space, so clearing the signature still sends a non-empty
        // value: "" becomes " ". The text is read again on every message.
        String signature = TextUtils.isEmpty(signatureView.getSignature()) ? " " : signatureView.getSignature();
        switch (msg.what) {
            //点击完成，判断签名字数
            case MSG_CONFIRM_SAVE:
                DialogUtils.hideSoftInput(activity);
                showConfirmDialog(R.string.sign_edit_tip, 0, R.string.cancel, R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                SignatureEditView.dirty = false;
                                getActivity().finish();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // The check uses the signature captured when MSG_CONFIRM_SAVE was
                                // handled, because the listener closes over that local, not over
                                // the text at click time.
                                if (TextUtilsHelper.isSensitive(signature)) {
                                    showToast(R.string.personal_signature_modifyfail2);
                                } else {
                                    SignatureEditFragment.this.sendEmptyMessage(10014);
                                }
                            }
                        }
                );
                break;
            //上传资料
            case 10014:
                showLoading();
                // No length check happens here; an over-long signature is reported by the server
                // reply in 10013.
                profilePresenter.updateProfile(ProfileSet.Request.newBuilder()
                        .setSignature(signature).build());
                break;
            //上传成功
            case 10013:
                hideLoading();
                ResponseBaseModel result = (ResponseBaseModel) msg.obj;
                if (result != null) {
                    // This branch reads the code field directly, while the branches below call
                    // getCode(); all compare against the same enum.
                    if (result.code == ResultResponse.Code.SC_SUCCESS) {
                        SignatureEditView.dirty = false;
                        // Stores the view's current text, not the padded value that was sent. A
                        // cleared signature is therefore saved locally as empty, while the request
                        // carried a single space.
                        AppConfig.setSignature(signatureView.getSignature());
                        SignatureEditEvent event = new SignatureEditEvent();
                        // SIGIN_EDIT_EVENT tells this update apart from the live code edit, which
                        // posts the same event class with UP_NUM_EDIT_EVENT.
                        event.setType("SIGIN_EDIT_EVENT");
                        EventBusHub.post(event);
                        showToast(R.string.personal_signature_modifyok);
                        // The page finishes one second after success, through MSG_FINISH.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SignatureEditFragment.this.sendEmptyMessage(MSG_FINISH);
                            }
                        }, 1000);
                    } else if (result.getCode() == ResultResponse.Code.SC_SENSITIVE_CONTENT) {
                        showToast(R.string.personal_signature_modifyfail2);
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_SIGNATURE_OVER_LONG) {
                        showToast(R.string.sign_edit_toolong_toast);
                    } else {
                        // Any other result code, like a null result, shows the network error
                        // toast.
                        showToast(R.string.pull_to_refresh_network_error_label);
                    }
                } else {
                    showToast(R.string.pull_to_refresh_network_error_label);
                }
                break;
            case MSG_FINISH:
                getActivity().finish();
                break;
            //网络异常
            case 10000:
                hideLoading();
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
            default:
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return signatureView;
    }

}
