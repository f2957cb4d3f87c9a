/*
 * Runs the camera and MediaRecorder for the record screen. The preview opens when the surface is
 * created and camera permission is granted, and everything is released when the surface goes or
 * the screen is destroyed. A first tap hands the camera to the recorder and writes a new MP4 in
 * app storage. A second tap stops it, takes the elapsed time as the clip length and locks the
 * camera back. Next stores the file as RecordManager's draft and opens playback, and a successful
 * result opens the user's feed list with playback's extras and closes this screen.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixdevex.uplive.feed.list.FeedListActivity;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.feed.model.db.FeedPublishLocalModel;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass.DynamicTopic;
import com.ixdevex.uplive.record.playback.RecordPlaybackActivity;
import com.ixdevex.uplive.record.record.RecordActivity;

import java.io.File;

/**
 * The record screen: the camera's picture, a button that starts and stops recording a clip, and
 * one that goes on to play it back, edit and publish it. A clip published from there closes this
 * screen for the user's posts, where it is published. Back while recording drops the recording.
 */
public class RecordHolder extends BaseView implements SurfaceHolder.Callback {

    private static final int REQUEST_PLAYBACK = 1;
    private SurfaceHolder surface;
    /**
     * Null while no camera is held; openCamera opens one only when null, and release sets it back.
     */
    private Camera camera;
    /**
     * Non-null only while recording; onClick and the back key use that to tell recording from
     * idle.
     */
    private MediaRecorder recorder;
    private File file;
    /**
     * Elapsed-realtime at recording start, in ms; the clip length is measured from it.
     */
    private long started;
    private int duration;
    private DynamicTopic topic;

    public RecordHolder(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_record, inflater, parent);
    }

    @Override
    public void initViews() {
        surface = ((SurfaceView) view.findViewById(R.id.record_preview)).getHolder();
        surface.addCallback(this);
        view.findViewById(R.id.record_button).setOnClickListener(this);
        view.findViewById(R.id.record_next).setOnClickListener(this);
        topic = (DynamicTopic) manager.getActivity().getIntent().getSerializableExtra(RecordActivity.KEY_TOPIC);
        ((TextView) view.findViewById(R.id.record_topic)).setText(topic == null ? "" : "#" + topic.getName());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    private void openCamera() {
        if (camera == null) {
            camera = Camera.open();
            try {
                // A failure here is only logged, and the preview is still started.
                camera.setPreviewDisplay(surface);
            } catch (java.io.IOException e) {
                ErrorLogger.log(e);
            }
            camera.startPreview();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_next) {
            // The draft is built here from the last stopped recording, so the cover and playback
            // screens that read RecordManager.draft see this file and length.
            RecordManager.draft = new FeedPublishLocalModel(file.getPath(), duration, topic);
            manager.getActivity().startActivityForResult(new Intent(manager.getActivity(), RecordPlaybackActivity.class), REQUEST_PLAYBACK);
        } else if (recorder == null) {
            start();
        } else {
            // Measured on the monotonic clock: a stop 65300 ms after start gives a duration of
            // 65300, shown as 1:05.
            duration = (int) (SystemClock.elapsedRealtime() - started);
            stopRecorder();
            show(R.string.record_again, RecordManager.time(duration), true);
        }
    }

    private void start() {
        try {
            openCamera();
            // The camera must be unlocked before MediaRecorder can use it; stopRecorder locks it
            // again.
            camera.unlock();
            file = new File(context.getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4");
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs its sources, then the output format, then encoders and the
            // output file, all before prepare, in this order.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(file.getPath());
            recorder.setPreviewDisplay(surface.getSurface());
            recorder.prepare();
            recorder.start();
            started = SystemClock.elapsedRealtime();
            show(R.string.record_stop, getString(R.string.record_recording), false);
        } catch (Exception e) {
            ErrorLogger.log(e);
            manager.showToast(R.string.record_camera_failed);
            release();
        }
    }

    private void show(int button, String time, boolean next) {
        ((Button) view.findViewById(R.id.record_button)).setText(button);
        ((TextView) view.findViewById(R.id.record_time)).setText(time);
        view.findViewById(R.id.record_next).setEnabled(next);
    }

    private void stopRecorder() {
        try {
            // stop throws when no valid data was recorded, such as right after start; the recorder
            // is released either way.
            recorder.stop();
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
        }
        recorder.release();
        recorder = null;
        camera.lock();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Back while recording stops and drops the recording, and the screen stays. */
    public boolean handleBackPressed() {
        if (recorder == null) {
            return false;
        }
        stopRecorder();
        // The file is removed but duration is left as it was; Next stays disabled until another
        // recording is stopped.
        file.delete();
        show(R.string.record_start, "", false);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PLAYBACK && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // The feed list is opened for the current user's own posts, carrying playback's extras
            // with the draft.
            extras.putParcelable("config", new FeedConfig(FeedConfig.TYPE_USER, AppConfig.getUid()));
            Navigator.startActivity(manager.getActivity(), FeedListActivity.class, extras);
            manager.getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        release();
    }
}
