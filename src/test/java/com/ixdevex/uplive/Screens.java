package com.ixdevex.uplive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.proto.VerifyCodeSend;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;
import unnamed.AppConfig;
import unnamed.UserSession;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: the stub server the app talks to, and a user's taps and waits.
 */
public final class Screens {

    private static StubServer server;

    /** Starts the stub server once and points the app at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        AppConfig.setDevApiUrl(server.url());
        AppConfig.setWalletApiUrl(server.url() + "wallet/");
        return server;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the main thread until the condition holds, as server answers come in. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the screen never got there", condition.getAsBoolean());
    }

    public static String waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return text;
    }

    public static Intent waitForNext(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The code in the last message the server sent to the account. */
    public static String lastCode(String account) {
        return server.lastMessageTo(account).replaceAll(".*\\b([0-9]{6})\\b.*", "$1");
    }

    /** Signs an account up on the server directly, for tests that start from a known user. */
    public static UserRegister.Response signUp(String account, String password) throws Exception {
        post("VerifyCodeSend", VerifyCodeSend.Request.newBuilder().setAccount(account).setType(1).build().toByteArray());
        return UserRegister.Response.parseFrom(post("UserRegister", UserRegister.Request.newBuilder()
                .setAccount(account).setPassword(password).setVerifyCode(lastCode(account)).build().toByteArray()));
    }

    /** Signs in a new user who signed up by e-mail (so has no mobile number), in the country. */
    public static void signInByMailIn(String country) throws Exception {
        UserRegister.Response user = signUp("mail" + System.nanoTime() + "@example.com", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        AppConfig.setCountry(country);
        UserSession.bindMobileSwitch = null;
    }

    /** Closes the dialog shown; gives its message. */
    public static String dismissDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static byte[] post(String command, byte[] body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "api/" + command).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The shown text view that reads the text, or null. */
    public static TextView find(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps what reads the text: a button, a link or a list row. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        waitFor(() -> shows(activity, text));
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the screen's last request for permissions: all allowed, or all denied. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        while (shadowOf(activity).peekNextStartedActivity() != null && shadowOf(activity).peekNextStartedActivity().getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
