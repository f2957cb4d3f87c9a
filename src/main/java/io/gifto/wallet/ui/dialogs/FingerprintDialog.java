package io.gifto.wallet.ui.dialogs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.widget.PopupWindow;

import unnamed.AppPrefs;
import unnamed.AppResources.Strings;
import unnamed.AuthHelper;
import unnamed.PasswordPopup;
import unnamed.StringUtils;

/**
 * Gets the passphrase for a tip: the stored one once the user's fingerprint is read, or, where
 * the phone reads no fingerprint, nothing is stored or the user asks for it, the one the user
 * types (PasswordPopup).
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintDialog extends DialogFragment implements DialogInterface.OnClickListener {

    public enum PassphraseSource {
        STORE_PASSPHRASE, USER_INPUT_PASSPHRASE
    }

    public interface Callback {
        void onPassphraseReady(String passphrase, PassphraseSource source);
    }

    private Callback callback;
    private CancellationSignal cancellation;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setMessage(Strings.touch_fingerprint)
                .setNegativeButton(Strings.use_passphrase, this).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cancellation != null) {
            return;
        }
        FingerprintManager fingerprints = fingerprintManager();
        if (fingerprints == null || !StringUtils.isNotEmpty(AuthHelper.getStoredPassphrase())) {
            usePassphrase();
            return;
        }
        cancellation = new CancellationSignal();
        fingerprints.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                dismiss();
                callback.onPassphraseReady(AuthHelper.getStoredPassphrase(), PassphraseSource.STORE_PASSPHRASE);
            }
        }, null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        usePassphrase();
    }

    /**
     * The phone's fingerprint reader, if it has one with a fingerprint enrolled.
     */
    private FingerprintManager fingerprintManager() {
        FingerprintManager manager = getActivity().getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints() ? manager : null;
    }

    /**
     * Asks for the passphrase; the fingerprint is offered next time if the phone reads one.
     */
    private void usePassphrase() {
        if (cancellation != null) {
            cancellation.cancel();
        }
        final boolean fingerprint = fingerprintManager() != null;
        Activity activity = getActivity();
        dismiss();
        PasswordPopup popup = new PasswordPopup(activity);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppPrefs.putBoolean("useFingerPrint", fingerprint);
                // Back or a tap outside leaves no password: a cancelled popup sends nothing.
                if (StringUtils.isNotEmpty(PasswordPopup.password)) {
                    callback.onPassphraseReady(PasswordPopup.password, PassphraseSource.USER_INPUT_PASSPHRASE);
                }
            }
        });
        popup.showAt(activity.getWindow().getDecorView());
    }
}
