package io.gifto.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.UserRegister;

import io.gifto.wallet.ui.activity.GiftoActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiError;
import unnamed.AppConfig;
import unnamed.WalletCallback;

/**
 * What the wallet tests share: users with wallets on the stub server, the wallet screen, and
 * finding what it shows.
 */
public abstract class WalletScreens {

    private static final Map<Long, String> accounts = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        Screens.server();
    }

    /** A new user (password secret1); with a first name, also a wallet with the password walletpw. */
    protected static UserRegister.Response user(String firstName) throws Exception {
        String account = "55570" + (10 + accounts.size());
        UserRegister.Response user = Screens.signUp(account, "secret1");
        accounts.put(user.getUid(), account);
        if (firstName != null) {
            call(user.getToken(), "wallets", "{\"password\":\"walletpw\",\"firstname\":\"" + firstName + "\"}");
        }
        return user;
    }

    /** The account the user signed up with, which names them to the wallet. */
    protected static String account(UserRegister.Response user) {
        return accounts.get(user.getUid());
    }

    /** The sender tips the receiver with the wallet password walletpw; answers the HTTP status. */
    protected static int tip(UserRegister.Response sender, UserRegister.Response receiver, String amount) throws Exception {
        return call(sender.getToken(), "tips", "{\"recipientId\":\"" + account(receiver) + "\",\"amount\":\"" + amount + "\",\"passphrase\":\"walletpw\"}");
    }

    private static int call(String token, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.walletApiUrl + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes());
        }
        return connection.getResponseCode();
    }

    /** The wallet screen, for the user signed in. */
    protected static GiftoActivity open(UserRegister.Response user) {
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        return Robolectric.setupActivity(GiftoActivity.class);
    }

    /** A tap a moment after the last one (the wallet ignores quick repeats). */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The answer of a wallet call: its code, and its data or error message. */
    public static class Answer<T> implements WalletCallback<T> {
        public String code;
        public Object data;

        @Override
        public void onSuccess(String code, T data) {
            this.code = code;
            this.data = data;
        }

        @Override
        public void onFailure(ApiError error) {
            code = error.getCode();
            data = error.getMsg();
        }

        public Answer<T> await() throws Exception {
            Screens.waitFor(() -> code != null);
            return this;
        }
    }

    /** The shown view reading the text, or null. */
    protected static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
