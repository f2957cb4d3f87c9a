/*
 * Wraps the Camera API for the scanner, with calls in a fixed order. openDriver attaches the
 * camera to the surface and startPreview begins frames. requestPreviewFrame delivers one frame per
 * call to a handler, and stopPreview and closeDriver undo the earlier steps. The camera and
 * previewing fields are the shared state every method checks.
 */
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The camera the QR scanner reads: opened on the preview surface, it hands one preview frame at a
 * time to a handler (obj = the frame, arg1/arg2 = its width and height).
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        // Opening again while a camera is held does nothing, so a second call keeps the existing
        // camera.
        if (camera == null) {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        }
    }

    public void startPreview() {
        if (camera == null) {
            throw new IllegalStateException("camera not open");
        }
        // The previewing flag stops a second startPreview from restarting the camera.
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared first so no frame is delivered after the
            // preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public void requestPreviewFrame(final Handler handler, final int what) {
        if (camera != null && previewing) {
            // A one-shot callback fires at most once, so the caller must request again for each
            // further frame.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera frameCamera) {
                    // The size is read from the camera when the frame arrives and is passed as
                    // arg1 and arg2.
                    Camera.Size size = frameCamera.getParameters().getPreviewSize();
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // stopPreview runs before release. Setting camera to null lets openDriver open a new
            // camera later.
            stopPreview();
            camera.release();
            camera = null;
        }
    }
}
