/*
 * Edits the user's live code. MSG_CONFIRM_SAVE opens a confirm dialog: its first listener discards
 * the edit and closes the screen, and its second sends 10014 to upload. The 10014 branch will not
 * clear a code that is already stored in AppConfig; otherwise it sends a ProfileSet request
 * through ProfileUpdatePresenter. The 10013 reply maps each result code to a toast, and success
 * stores the code, posts a SignatureEditEvent and closes the activity one second later through
 * MSG_FINISH.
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

public class LiveCodeEditFragment extends ComponentManager {

    public static final int MSG_CONFIRM_SAVE = 1000;
    /**
     * Reached only through the delayed post after a successful save.
     */
    private static final int MSG_FINISH = 1005;

    private LiveCodeEditView liveCodeView;
    private ProfileUpdatePresenter profilePresenter;

    public LiveCodeEditFragment(BaseFragment fragment, LayoutInflater inflater, ViewGroup viewGroup) {
        super(fragment, inflater, viewGroup);
        liveCodeView = new LiveCodeEditView(this, inflater, viewGroup);
        attachView(liveCodeView);
        profilePresenter = new ProfileUpdatePresenter(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // The code is read from the view again on every message. If the text changes between the
        // 10014 upload and the 10013 reply, AppConfig stores the newer text.
        String upliveCode = liveCodeView.getLiveCode();
        switch (msg.what) {
            //点击完成
            case MSG_CONFIRM_SAVE:
                showConfirmDialog(R.string.sign_edit_tip, 0, R.string.cancel, R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Resets the static dirty flag shared with LiveCodeEditView before
                                // the activity finishes.
                                LiveCodeEditView.dirty = false;
                                getActivity().finish();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Goes through the 10014 branch instead of uploading directly, so
                                // the empty-code check below still runs.
                                LiveCodeEditFragment.this.sendEmptyMessage(10014);
                            }
                        }
                );
                break;

            //上传资料
            case 10014:
                // Blocks only one case: a code is already saved in AppConfig and the field is now
                // empty. With no saved code, an empty string is still uploaded.
                if (!TextUtils.isEmpty(AppConfig.getUpLiveCode()) && TextUtils.isEmpty(upliveCode)) {
                    DialogUtils.hideSoftInput(getActivity());
                    showToast(getFormattedMessage(R.string.live_code_toast_empty));
                    return;
                }
                // This showLoading is undone by hideLoading in 10013 or 10000; the early return
                // above skips both.
                showLoading();
                profilePresenter.updateProfile(ProfileSet.Request.newBuilder()
                        .setUpliveCode(upliveCode).build());
                break;
            //上传成功
            case 10013:
                hideLoading();
                ResponseBaseModel result = (ResponseBaseModel) msg.obj;
                if (result != null) {
                    // Only SC_SUCCESS updates local state. Each listed failure code picks its own
                    // toast, and unknown codes or a null result fall back to live_code_toast_fail.
                    if (result.getCode() == ResultResponse.Code.SC_SUCCESS) {
                        LiveCodeEditView.dirty = false;
                        AppConfig.setUpLiveCode(upliveCode);
                        AppConfig.setUpliveCodeStatus(1);
                        SignatureEditEvent event = new SignatureEditEvent();
                        event.setType("UP_NUM_EDIT_EVENT");
                        // The type string UP_NUM_EDIT_EVENT lets subscribers tell this update
                        // apart from the signature edit, which posts the same event class with
                        // SIGIN_EDIT_EVENT.
                        EventBusHub.post(event);
                        showToast(getFormattedMessage(R.string.toast_live_code_modifyok));
                        // Finishes one second later through MSG_FINISH. The analytics event
                        // below is logged at once.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveCodeEditFragment.this.sendEmptyMessage(MSG_FINISH);
                            }
                        }, 1000L);
                        Analytics.onEvent("set_up_success");
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_LIVE_CODE_OVER_LONG) {
                        showToast(getFormattedMessage(R.string.live_code_toast_toolong));
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_LIVE_CODE_NOT_STANDARD) {
                        showToast(getFormattedMessage(R.string.liveCodeErrorStr));
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_LIVE_CODE_TOO_SHORT) {
                        showToast(getFormattedMessage(R.string.live_code_toast_toshort));
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_LIVE_CODE_EXIST) {
                        showToast(getFormattedMessage(R.string.toast_live_code_exists));
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_LIVE_UPDATE_FAIL) {
                        showToast(getFormattedMessage(R.string.live_code_toast_fail));
                    } else if (result.getCode() == ResultResponse.Code.SC_ACCOUNT_LIVE_CODE_NOLY_MODIFY_ONCE) {
                        showToast(getFormattedMessage(R.string.toast_nomore));
                    } else {
                        showToast(getFormattedMessage(R.string.live_code_toast_fail));
                    }
                } else {
                    showToast(getFormattedMessage(R.string.live_code_toast_fail));
                }
                break;

            // Reached from the one-second delayed post after a successful save.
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
        return liveCodeView;
    }

    /**
     * Fills the first %s of the given string resource with short_app_name. A resource with no
     * placeholder comes back unchanged, since String.format ignores extra arguments.
     */
    private String getFormattedMessage(int stringResId) {
        return String.format(getString(stringResId), getString(R.string.short_app_name));
    }
}
