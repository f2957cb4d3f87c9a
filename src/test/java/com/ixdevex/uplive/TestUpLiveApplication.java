package com.ixdevex.uplive;

/**
 * The app's process under Robolectric, whose phone gives the app no folder of native libraries;
 * Fresco's start (SoLoader) reads it, so the app gets one before it starts.
 */
public class TestUpLiveApplication extends UpLiveApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getCacheDir().getPath();
        super.onCreate();
    }
}
