/*
 * Confirm-or-cancel screen for a computer sign-in. Cancel just closes it; confirm posts a PcLogin
 * request carrying the scanned code and closes once the server answers. A network failure leaves
 * the screen open with confirm enabled again for a retry, and onDestroy cancels the requests tied
 * to this activity.
 */
package com.ixdevex.uplive.qrcode.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.proto.PcLogin;
import com.ixdevex.uplive.proto.ResultResponse;

import unnamed.AccountPresenter;
import unnamed.BaseActivity;
import unnamed.NetworkManager;

/**
 * Logs the user in on a computer whose QR code was scanned (extra "randomCode"), once confirmed.
 */
public class PCLogInActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_login);
        findViewById(R.id.pc_login_confirm).setOnClickListener(this);
        findViewById(R.id.pc_login_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pc_login_cancel) {
            finish();
            return;
        }
        // Disabling the pressed button keeps a second tap from posting a duplicate request while
        // one is pending.
        v.setEnabled(false);
        PcLogin.Request request = PcLogin.Request.newBuilder().setRandomCode(getIntent().getStringExtra("randomCode")).build();
        NetworkManager.post(this, "PcLogin", request, PcLogin.Response.parser(), new NetworkManager.Callback<PcLogin.Response>() {
            @Override
            public void onResponse(PcLogin.Response response) {
                boolean done = response.getCode() == ResultResponse.Code.SC_SUCCESS;
                // On success the toast shows pc_login_done; otherwise AccountPresenter maps the
                // result code to a message. The screen closes in both cases.
                Toast.makeText(PCLogInActivity.this, done ? R.string.pc_login_done : AccountPresenter.messageFor(response.getCode()), Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(PCLogInActivity.this, R.string.pull_to_refresh_network_error_label, Toast.LENGTH_SHORT).show();
                // Only this branch re-enables confirm, because only here does the screen stay
                // open.
                findViewById(R.id.pc_login_confirm).setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        NetworkManager.cancelAll(this);
        super.onDestroy();
    }
}
