/*
 * Hosts the scanner layout and listens for its preview surface. Once both the surface and a
 * CameraManager are present, it opens the camera and sends message 8 to its manager. Whichever
 * comes last, surfaceCreated or setCameraManager, triggers the start. onPause closes the camera
 * and surfaceDestroyed drops the surface. It also shows decoded text under the viewfinder and
 * redraws the viewfinder on request.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.Result;
import com.ixdevex.uplive.qrcode.widget.ViewfinderView;

/**
 * The QR scanner's screen: the camera preview under a viewfinder. Once the preview surface and
 * the camera are both there, it opens the camera and asks the scanner to start (message 8).
 */
public class CaptureView extends BaseView implements SurfaceHolder.Callback {

    private ViewfinderView viewfinderView;
    private TextView hintView;
    private CameraManager cameraManager;
    /**
     * Non-null only between surfaceCreated and surfaceDestroyed.
     */
    private SurfaceHolder surface;

    public CaptureView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_qr_capture, inflater, parent);
    }

    @Override
    public void initViews() {
        viewfinderView = view.findViewById(R.id.viewfinder_view);
        hintView = view.findViewById(R.id.scan_hint);
        ((SurfaceView) view.findViewById(R.id.preview_view)).getHolder().addCallback(this);
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        start();
    }

    private void start() {
        // If either piece is missing, nothing happens yet; the other callback calls start again.
        if (surface == null || cameraManager == null) {
            return;
        }
        try {
            cameraManager.openDriver(surface);
            // Message 8 goes out only after the camera opened without an exception.
            manager.sendEmptyMessage(8);
        } catch (Exception e) {
            // On failure no message 8 is sent; the error is logged and shown to the user.
            ErrorLogger.log(e);
            manager.showMessage(getString(R.string.camera_open_failed));
        }
    }

    public void showResult(Result result) {
        hintView.setText(result.getText());
    }

    public void drawViewfinder() {
        viewfinderView.invalidate();
    }

    /**
     * Closing the camera also stops its preview. The surface field is left as it is, so a later
     * setCameraManager or surfaceCreated opens the camera again.
     */
    public void onPause() {
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With no surface, start waits for the next surfaceCreated.
        surface = null;
    }
}
