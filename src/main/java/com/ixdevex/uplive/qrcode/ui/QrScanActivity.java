/*
 * Camera-gated QR scanning screen. ComponentHost gets its manager, a QrScanHandler, from
 * createManager, and onCreate asks for the camera permission when it is missing.
 */
package com.ixdevex.uplive.qrcode.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import unnamed.ComponentHost;
import unnamed.ComponentManager;
import unnamed.QrScanHandler;

/**
 * Scans a QR code with the camera (QrScanHandler), after asking for the camera.
 */
public class QrScanActivity extends ComponentHost {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the permission the activity still finishes creating; the user's answer arrives
        // later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, counts as denied. A grant
        // rebuilds the activity so that setup runs again with the camera allowed.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            recreate();
        } else {
            finish();
        }
    }

    @Override
    protected ComponentManager createManager() {
        return new QrScanHandler(this);
    }
}
