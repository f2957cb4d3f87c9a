package com.ixdevex.uplive;

import android.app.Application;

import unnamed.AppStartup;

/**
 * The app's process: a new process starts its start-up afresh.
 */
public class UpLiveApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppStartup.resetState();
        AppStartup.init(this);
    }
}
