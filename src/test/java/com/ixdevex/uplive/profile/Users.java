package com.ixdevex.uplive.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.protobuf.MessageLite;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.ResultResponse;
import com.ixdevex.uplive.proto.UserList;
import com.ixdevex.uplive.proto.UserLogin;
import com.ixdevex.uplive.proto.UserRegister;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the profile tests share: signing in as a user seeded in data/profiles.txt (Emma 5558001,
 * Max 5558002) or a new one, calls as that user, and finding what a screen shows by its text.
 */
final class Users {

    private Users() {
    }

    /** Signs in as the account, seeded or signed up now (a new one for null); gives the uid. */
    static long signIn(String account) throws Exception {
        Screens.server();
        account = account != null ? account : String.valueOf(5_000_000_000L + System.nanoTime() % 1_000_000_000L);
        UserLogin.Response user = UserLogin.Response.parseFrom(Screens.post("UserLogin",
                UserLogin.Request.newBuilder().setAccount(account).setPassword("secret1").build().toByteArray()));
        if (user.getCode() != ResultResponse.Code.SC_SUCCESS) {
            UserRegister.Response created = Screens.signUp(account, "secret1");
            AppConfig.saveLogin(created.getUid(), created.getToken(), false);
            return created.getUid();
        }
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        return user.getUid();
    }

    /** The uid of the first user the signed-in user finds by the nickname. */
    static long uid(String nickname) throws Exception {
        return UserList.Response.parseFrom(call("UserList", UserList.Request.newBuilder().setType(5).setQuery(nickname).build()))
                .getUsers(0).getUid();
    }

    /** Posts the request as the signed-in user; gives the answer's bytes. */
    static byte[] call(String command, MessageLite request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.devApiUrl + "api/" + command).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Token", AppConfig.getToken());
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toByteArray());
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Starts the screen with the extras (name, value pairs) and waits for what it loads. */
    static <T extends Activity> T open(Class<T> screen, Object... extras) throws Exception {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putSerializable((String) extras[i], (Serializable) extras[i + 1]);
        }
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle)).setup().get();
        settle();
        return activity;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps what reads the text in the shown dialog, else on the screen, and waits. */
    static void tap(Activity activity, String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog != null && dialog.isShowing() ? Screens.find(dialog.getWindow().getDecorView(), text) : null;
        if (button != null) {
            button.performClick();
        } else {
            Screens.tap(activity, text);
        }
        settle();
    }

    static View find(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? Screens.find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : Screens.find(activity.getWindow().getDecorView(), text);
    }

    /** Every text the screen shows, one a line. */
    static String shows(Activity activity) {
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void texts(View view, StringBuilder texts) {
        if (view.isShown() && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
