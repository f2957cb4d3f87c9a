/*
 * Runs a QR scan screen with a camera manager and a background decode thread, driven by messages
 * to handleMessage. onResume makes a new CameraManager and clears state. The restart message (8)
 * then starts a decode thread and the preview, and resumePreview asks for the first frame. A
 * failed decode asks for another frame; a successful one opens PCLogInActivity with the decoded
 * text and finishes this activity. onPause marks the scan DONE, stops it and drops queued results.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;

import com.ixdevex.uplive.qrcode.ui.PCLogInActivity;
import com.google.zxing.Result;

public class QrScanHandler extends ComponentManager {
    private CaptureView captureView;
    private CameraManager cameraManager;
    private ScanState state;
    private DecodeThread decodeThread;

    public QrScanHandler(@NonNull ComponentHost componentHost) {
        super(componentHost);
        captureView = new CaptureView(this,
                LayoutInflater.from(componentHost), null);
        attachView(captureView);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3: // decode succeeded
                state = ScanState.SUCCESS;
                Result scanResult = (Result) msg.obj;
                captureView.showResult(scanResult);
                Intent intent = new Intent(activity, PCLogInActivity.class);
                intent.putExtra("randomCode", scanResult.getText());
                activity.startActivity(intent);
                activity.finish();
                break;
            case 6: // decode failed: the next frame is asked for
            case 2:
                state = ScanState.PREVIEW;
                // Each decode attempt covers one frame, so the next frame has to be requested here
                // to keep scanning.
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
                break;
            case 8: // restart preview
                // stopScanning sets DONE and only onResume clears it, so a restart that arrives
                // after a pause is ignored.
                if (state != ScanState.DONE) {
                    decodeThread = new DecodeThread(this, null,
                            null, null, new ResultPointForwarder(captureView.getViewfinderView()));
                    decodeThread.start();
                    try {
                        cameraManager.startPreview();
                    } catch (Exception e) {
                        // If the preview fails to start, state stays as it was and no frame is
                        // requested.
                        showMessage("camera start failed");
                        break;
                    }
                    // resumePreview acts only from SUCCESS, so this step lets it move to PREVIEW,
                    // request the first frame and draw the viewfinder.
                    state = ScanState.SUCCESS;
                    resumePreview();

                }
                break;
        }
    }

    @Override
    public ContentView getContentView() {
        return contentView;
    }

    private void stopScanning() {
        // DONE is set first so that any restart message handled later does nothing.
        state = ScanState.DONE;
        cameraManager.stopPreview();
        if (decodeThread != null) {
            // ask the decode thread to quit and wait briefly for it
            Message.obtain(decodeThread.getHandler(), 5).sendToTarget();
            try {
                // The wait is capped at 500 ms; an interruption ends it early without being
                // reported.
                decodeThread.join(500L);
            } catch (InterruptedException e) {
            }
        }

        // Queued results are dropped so that a decode finishing just before the pause cannot open
        // the login screen afterwards.
        removeMessages(3);
        removeMessages(2);
    }


    private void resumePreview() {
        if (state == ScanState.SUCCESS) {
            state = ScanState.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
            captureView.drawViewfinder();
        }
    }


    enum ScanState {
        PREVIEW, SUCCESS, DONE
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new CameraManager is made on every resume. It is null before the first onResume.
        // The DONE that onPause left is cleared, so the camera's restart (8) starts scanning again.
        state = null;
        cameraManager = new CameraManager(activity.getApplication());
        captureView.setCameraManager(cameraManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureView.onPause();
        stopScanning();
    }

    @Override
    public void onDestroy() {
        captureView.onDestroy();
    }
}
