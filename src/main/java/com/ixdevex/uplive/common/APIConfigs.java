package com.ixdevex.uplive.common;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import unnamed.AppConfig;

/**
 * Addresses on the API server, whose base comes from the settings (AppConfig.devApiUrl).
 */
public class APIConfigs {

    public static String getApiUrl(String path) {
        return AppConfig.devApiUrl + path;
    }

    /**
     * The server's web page of the given name, such as "service" for the terms of use.
     */
    public static String getWebUrl(Context context, String page) {
        return getApiUrl("web/" + page);
    }

    /**
     * Lets a developer point the app at another API server.
     */
    public static void showDevApiConfig(Context context) {
        final EditText input = new EditText(context);
        input.setText(AppConfig.devApiUrl);
        new AlertDialog.Builder(context).setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppConfig.setDevApiUrl(input.getText().toString().trim());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
