/*
 * Inflates one form layout and, per Mode, hides the account field, code row, password pair or
 * nickname-and-gender fields the step does not use. Both buttons share onClick, which posts
 * MSG_SEND_CODE or MSG_SUBMIT to the manager with no data. The manager then reads the values back
 * through the getters. Account, code and nickname are trimmed; the passwords are not, so spaces
 * count toward their length.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The form of a sign-up or password screen: the fields its mode needs, a send-code button and a
 * submit button, whose taps go to the manager as MSG_SEND_CODE and MSG_SUBMIT.
 */
public class AccountFormView extends BaseView {

    public static final int MSG_SEND_CODE = 20101;
    public static final int MSG_SUBMIT = 20102;

    private final AccountFormManager.Mode mode;
    private final String hintArgument;
    private EditText accountInput;
    private EditText codeInput;
    private EditText passwordInput;
    private EditText confirmInput;
    private EditText nicknameInput;
    private RadioGroup genderGroup;

    public AccountFormView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent, AccountFormManager.Mode mode, String hintArgument) {
        super(manager, inflater, parent);
        this.mode = mode;
        this.hintArgument = hintArgument;
        inflate(R.layout.view_account_form, inflater, parent);
    }

    @Override
    public void initViews() {
        ((TextView) view.findViewById(R.id.form_hint)).setText(context.getString(mode.hint, hintArgument));
        accountInput = view.findViewById(R.id.account_input);
        codeInput = view.findViewById(R.id.code_input);
        passwordInput = view.findViewById(R.id.password_input);
        confirmInput = view.findViewById(R.id.confirm_input);
        nicknameInput = view.findViewById(R.id.nickname_input);
        genderGroup = view.findViewById(R.id.gender_group);
        // A zero accountHint means the account is already known from an earlier step, so the field
        // is hidden instead of labelled.
        if (mode.accountHint != 0) {
            accountInput.setHint(mode.accountHint);
        } else {
            accountInput.setVisibility(View.GONE);
        }
        view.findViewById(R.id.code_row).setVisibility(mode.code ? View.VISIBLE : View.GONE);
        // The password and confirm fields are always shown or hidden together, so checkPassword
        // can compare them.
        passwordInput.setVisibility(mode.password ? View.VISIBLE : View.GONE);
        confirmInput.setVisibility(mode.password ? View.VISIBLE : View.GONE);
        nicknameInput.setVisibility(mode.info ? View.VISIBLE : View.GONE);
        genderGroup.setVisibility(mode.info ? View.VISIBLE : View.GONE);
        Button submit = view.findViewById(R.id.submit_button);
        submit.setText(mode.submit);
        submit.setOnClickListener(this);
        view.findViewById(R.id.send_code_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the send-code and submit buttons get this listener, so any id other than
        // send_code_button is the submit tap.
        manager.sendEmptyMessage(v.getId() == R.id.send_code_button ? MSG_SEND_CODE : MSG_SUBMIT);
    }

    public String getAccount() {
        return accountInput.getText().toString().trim();
    }

    public String getCode() {
        return codeInput.getText().toString().trim();
    }

    public String getPassword() {
        return passwordInput.getText().toString();
    }

    public String getConfirmPassword() {
        return confirmInput.getText().toString();
    }

    public String getNickname() {
        return nicknameInput.getText().toString().trim();
    }

    /** 1 male, 2 female, 0 not chosen. */
    public int getGender() {
        int checked = genderGroup.getCheckedRadioButtonId();
        // The checked button's id is mapped to a number. With no button checked the id matches
        // neither, giving 0.
        return checked == R.id.gender_male ? 1 : checked == R.id.gender_female ? 2 : 0;
    }

    public boolean hasInput() {
        // The code and nickname are not counted. For example, typing only the confirm field still
        // makes this true.
        return getAccount().length() + getPassword().length() + getConfirmPassword().length() > 0;
    }
}
