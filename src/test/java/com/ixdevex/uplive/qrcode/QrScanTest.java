/*
 * Checks the QR scanner with a fake camera. The scan helper signs in, grants the camera
 * permission, starts the scan screen, and fires surfaceCreated itself. It then waits until the
 * screen holds a camera, optionally pausing and resuming, feeds a frame and a QR code, and returns
 * the next started intent. The computer code travels in that intent to the PC login screen, whose
 * confirm button logs the computer in. The camera helper reaches the screen's camera through
 * private fields.
 */
package com.ixdevex.uplive.qrcode;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.proto.UserRegister;
import com.ixdevex.uplive.qrcode.ui.PCLogInActivity;
import com.ixdevex.uplive.qrcode.ui.QrScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;

import stubphone.PhoneMedia;
import unnamed.AppConfig;
import unnamed.CameraManager;
import unnamed.QrScanHandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    @Test
    public void scannedComputerCodeLogsTheComputerIn() throws Exception {
        Intent next = scan("pc-7001", false);
        // The scanned text is passed on unchanged as the randomCode extra.
        assertEquals("pc-7001", next.getStringExtra("randomCode"));

        PCLogInActivity pc = Robolectric.buildActivity(PCLogInActivity.class, next).setup().get();
        pc.findViewById(R.id.pc_login_confirm).performClick();
        Screens.waitForToast("You are logged in on the computer");
    }

    @Test
    public void scanningStartsAgainWhenTheScreenComesBack() throws Exception {
        assertEquals("pc-7002", scan("pc-7002", true).getStringExtra("randomCode"));
    }

    /** Shows the scanner the code, after the screen has been left and come back to if paused; what it opens next. */
    private static Intent scan(String code, boolean paused) throws Exception {
        Screens.server();
        // Both tests sign up the same account number.
        UserRegister.Response user = Screens.signUp("5557001", "secret1");
        AppConfig.saveLogin(user.getUid(), user.getToken(), false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<QrScanActivity> screen = Robolectric.buildActivity(QrScanActivity.class).setup();
        QrScanActivity scan = screen.get();
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) scan.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // Each callback on the fake surface holder gets surfaceCreated, which is what makes the
        // screen open its camera.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Screens.waitFor(() -> camera(scan) != null);
        if (paused) {
            Camera before = camera(scan);
            screen.pause().resume();
            // A different Camera object after pause and resume shows the camera was released and
            // opened again.
            Screens.waitFor(() -> camera(scan) != null && camera(scan) != before);
        }

        Camera.Size size = camera(scan).getParameters().getPreviewSize();
        // A blank frame sized for YUV 4:2:0 at 12 bits a pixel, such as 640x480 giving 460800
        // bytes, runs the preview callback once before the code is shown.
        shadowOf(camera(scan)).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        PhoneMedia.showQrCode(camera(scan), code);
        return Screens.waitForNext(scan);
    }

    /**
     * Reads the camera through two private fields: the host's manager, as a QrScanHandler, and
     * then its CameraManager's camera field. The result is null until a camera is open, and a
     * missing field turns into an IllegalStateException.
     */
    private static Camera camera(QrScanActivity scan) {
        try {
            Field host = unnamed.ComponentHost.class.getDeclaredField("manager");
            host.setAccessible(true);
            CameraManager cameras = ((QrScanHandler) host.get(scan)).getCameraManager();
            Field camera = CameraManager.class.getDeclaredField("camera");
            camera.setAccessible(true);
            return (Camera) camera.get(cameras);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
