/*
 * Collects a real name and an ID number and sends them to the server through SettingsPresenter. On
 * a successful answer it starts AuthenticationResultActivity for a result, carrying the returned
 * status. Clicks on the submit button reach onClick, which checks both fields before the request.
 * The presenter's answers come back as messages to handleMessage, which also closes the loading
 * indicator that onClick opened.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.IdentityCheck;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.settings.ui.AuthenticationResultActivity;

/**
 * The identity check form: the user's real name and ID number go to the server, and its status
 * opens the result screen (under "status").
 */
public class AuthenticationManager extends ComponentManager implements View.OnClickListener {

    /**
     * Request code for the result screen; the hosting fragment's onActivityResult receives it
     * back.
     */
    public static final int REQUEST_RESULT = 1;

    private final SettingsPresenter presenter = new SettingsPresenter(this);
    private EditText name;
    private EditText number;

    public AuthenticationManager(BaseFragment fragment, final LayoutInflater inflater, final ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new BaseView(this, inflater, container) {
            {
                // The layout is inflated in the anonymous view's initializer, so that initViews
                // can look up its fields from view.
                inflate(R.layout.view_identity, inflater, container);
            }

            @Override
            public void initViews() {
                name = view.findViewById(R.id.identity_name);
                number = view.findViewById(R.id.identity_number);
                view.findViewById(R.id.identity_submit).setOnClickListener(AuthenticationManager.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both values are trimmed, so input of only spaces counts as empty. The name is checked
        // first, so at most one toast shows per tap.
        if (name.getText().toString().trim().isEmpty()) {
            showToast(R.string.toast_enter_real_name);
        } else if (number.getText().toString().trim().isEmpty()) {
            showToast(R.string.toast_enter_id_number);
        } else {
            showLoading();
            presenter.checkIdentity(name.getText().toString().trim(), number.getText().toString().trim());
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Hidden before any branch, so every answer closes the loading indicator, even one of an
        // unhandled kind.
        hideLoading();
        if (msg.what == SettingsPresenter.MSG_IDENTITY) {
            IdentityCheck.Response response = (IdentityCheck.Response) msg.obj;
            if (response.getCode() == ResultResponse.Code.SC_SUCCESS) {
                fragment.startActivityForResult(new Intent(activity, AuthenticationResultActivity.class)
                        .putExtra("status", response.getStatus()), REQUEST_RESULT);
            } else {
                showToast(AccountPresenter.messageFor(response.getCode()));
            }
        } else if (msg.what == 10000) {
            showToast(R.string.pull_to_refresh_network_error_label);
        }
    }
}
