/*
 * Hosts the photo edit fragment and turns a CameraEvent from the event bus into a camera capture.
 * Camera permission is requested first, then external storage, and openCamera runs only once both
 * are granted; permission results re-enter the same chain in onRequestPermissionsResult.
 * openCamera stores the capture target in the file field. onActivityResult later reads that field
 * and hands the image to CropActivity with a fixed 1:1 aspect ratio.
 */
package com.ixdevex.uplive.profile.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.R;
import com.ixdevex.uplive.profile.ui.fragment.PhotoEditFragment;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlertDialogBuilder;
import unnamed.AppConfig;
import unnamed.BaseFragmentActivity;
import unnamed.CameraEvent;
import unnamed.ErrorLogger;
import unnamed.EventBusHub;
import unnamed.Navigator;
import android.support.annotation.NonNull;
import org.greenrobot.eventbus.Subscribe;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class PhotoEditActivity extends BaseFragmentActivity {

    /**
     * Request codes keep the three results apart: 1001 for the capture, 1002 for camera
     * permission, 1003 for storage permission; this one is never reassigned in this class.
     */
    private int STORAGE_PERMISSION_REQUEST_CODE = 1003;
    private static final int IMAGE_CAPTURE_REQUEST_CODE = 1001;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1002;
    /**
     * Created on the first failure to start cropping and reused for later failures.
     */
    private AlertDialogBuilder tipDialog;
    /**
     * Capture target set by openCamera and read in onActivityResult, so a capture result depends
     * on an earlier openCamera call in this same instance.
     */
    private File file;

    @Override
    protected BaseFragment getFragment() {
        if (fragment == null) {
            fragment = PhotoEditFragment.newInstance();
        }
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHub.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHub.unregister(this);
    }

    /**
     * Camera permission is checked before storage; each missing permission triggers its own
     * request and ends handling, so one event raises at most one permission request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraEvent event) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        } else {
            openCamera();
        }
    }

    private void openCamera() {
        try {
            // Below API 24 a plain file URI inside the app's configured storage path is passed to
            // the camera app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                String fileName = AppConfig.storagePath + File.separator + "takephoto.jpg";
                file = new File(fileName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, IMAGE_CAPTURE_REQUEST_CODE);
            } else {
                String fileName = AppConfig.externalStoragePath + "/uplive/takephoto.jpg";
                file = new File(fileName);
                // Creates any missing parent directories so the camera app has somewhere to write;
                // the result of mkdirs is not checked.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // From API 24 on, the camera app needs a content URI instead of a file URI
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.ixdevex.uplive.pp.fileprovider", file);
                Intent intent = new Intent();
                // Lets the receiving camera app read through the content URI for this capture.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                startActivityForResult(intent, IMAGE_CAPTURE_REQUEST_CODE);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored; only a successful result for this request code
        // leads to cropping.
        if (requestCode == IMAGE_CAPTURE_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                Bundle bundle = new Bundle();
                // These extras ask the crop screen for a fixed square crop (X:Y = 1:1). The
                // captured file is passed as a file URI string on every API level, including 24
                // and above.
                bundle.putBoolean("com.ixdevex.uplive.AspectRatioSet", true);
                bundle.putFloat("com.ixdevex.uplive.AspectRatioX", 1);
                bundle.putFloat("com.ixdevex.uplive.AspectRatioY", 1);
                bundle.putString(CropActivity.IMAGE_LOCAL_URI_TAG, Uri.fromFile(file).toString());
                Navigator.startActivity(this, CropActivity.class, bundle);
            } catch (Exception e) {
                if (tipDialog == null) {
                    tipDialog = new AlertDialogBuilder(this);
                }
                tipDialog.showMessage(R.string.photo_open_failed);
            }
        }
    }

    /**
     * Two-button confirmation where only OK runs the listener and Cancel just dismisses.
     */
    private void showConfirmDialog(String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After a camera grant, storage is checked next and the camera opens right away if storage
        // is already held; a camera denial ends the flow without feedback.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                } else {
                    openCamera();
                }
            }
        } else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        openCamera();
                    }
                }
            }
        }
    }
}
