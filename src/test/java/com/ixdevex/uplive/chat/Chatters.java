/*
 * Helpers shared by the chat tests, which sign up fresh accounts on the server started by
 * Screens.server(), call its API directly as a chosen user, and read or tap the rows of a page's
 * ListView. signUp only registers an account, while signedIn also stores its uid and token through
 * AppConfig.saveLogin so the screens act as that user. post and befriend change server state
 * without going through the UI. rows and tap both read the list with id page_list, and tap finds
 * its row index through rows, so both see the same rows in the same order.
 */
package com.ixdevex.uplive.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.protobuf.MessageLite;
import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.FriendAccept;
import com.ixdevex.uplive.proto.FriendApply;
import com.ixdevex.uplive.proto.UserRegister;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

/**
 * What the chat tests share: users who call the stub server in their own name, and the rows a
 * chat page shows.
 */
final class Chatters {

    static UserRegister.Response signUp() throws Exception {
        Screens.server();
        // System.nanoTime() makes each address distinct, so several sign-ups in one run never
        // reuse an existing account.
        return Screens.signUp("chat" + System.nanoTime() + "@example.com", "secret1");
    }

    static UserRegister.Response signedIn() throws Exception {
        UserRegister.Response user = signUp();
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        return user;
    }

    /**
     * This is the title the tests expect a row to show for a user; for example, uid 7 gives "User
     * 7".
     */
    static String name(UserRegister.Response user) {
        return "User " + user.getUid();
    }

    /**
     * Builds the URL as server url + "api/" + command, sends the request's protobuf bytes as the
     * body with the user's token in the Token header, and returns the raw reply for the caller to
     * parse with the matching Response type. If the reply has an error status, getInputStream
     * throws, so a refused command fails the test.
     */
    static byte[] post(UserRegister.Response user, String command, MessageLite request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Screens.server().url() + "api/" + command).openConnection();
        // Enabling output turns the connection into a POST with a body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Token", user.getToken());
        // The body is written and its stream closed before the reply is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toByteArray());
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * a applies with b's uid written as the search keyword, and then b accepts a's uid, so a is
     * the requester and b is the one who accepts.
     */
    static void befriend(UserRegister.Response a, UserRegister.Response b) throws Exception {
        post(a, "FriendApply", FriendApply.Request.newBuilder().setKeyword(String.valueOf(b.getUid())).build());
        post(b, "FriendAccept", FriendAccept.Request.newBuilder().setUid(a.getUid()).build());
    }

    /** The rows of the page list under root, each as "title: line" (or the title alone). */
    static List<String> rows(View root) {
        // getView is given a null convertView, so each row is built fresh from the adapter, even
        // rows that are not laid out on screen.
        ListView list = root.findViewById(R.id.page_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getAdapter().getView(i, null, list), texts);
            // The texts are joined with ": ", so title "Bob" with line "Tap to accept" reads "Bob:
            // Tap to accept", and a lone title reads "Bob".
            rows.add(String.join(": ", texts));
        }
        return rows;
    }

    private static void texts(View view, List<String> texts) {
        // Empty TextViews are skipped, so a blank second line leaves no trailing ": ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The walk is depth-first, with a parent before its children in child order, so the texts
        // come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the row that reads text (its title). */
    static void tap(View root, String text) {
        List<String> rows = rows(root);
        for (int i = 0; i < rows.size(); i++) {
            // A row matches if it equals the text exactly or starts with the text followed by ":
            // ". For example, "Bob" matches "Bob" and "Bob: Chosen" but not "Bobby".
            if (rows.get(i).equals(text) || rows.get(i).startsWith(text + ": ")) {
                ((ListView) root.findViewById(R.id.page_list)).performItemClick(null, i, 0);
                return;
            }
        }
        // The message lists every row that was read, so a failure shows what was actually on
        // screen.
        throw new AssertionError("no row reads " + text + " in " + rows);
    }
}
