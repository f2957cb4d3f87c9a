/*
 * Decodes the picture to crop and shows it in a CropView whose frame takes the requested ratio or
 * the picture's own. On Done, the frame's contents are scaled down, JPEG-encoded and posted as a
 * PhotoUpload request. initViews must run before Done can be tapped, because upload reads
 * cropView. The presenter itself is the tag the upload is posted under, and onStop cancels by that
 * same tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.ixdevex.uplive.profile.ui.CropActivity;
import com.ixdevex.uplive.proto.PhotoUpload;
import com.ixdevex.uplive.proto.ResultResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The crop screen: the picture of the extra "IMAGE_LOCAL_URI_TAG" under a frame of the ratio the
 * AspectRatio extras set (else the picture's own); Done uploads what is in the frame, at most
 * PHOTO_SIZE pixels a side, as the user's newest photo, and closes the albums and the screen.
 */
public class CropPresenter {

    private static final int PHOTO_SIZE = 240;
    private final Activity activity;
    private CropView cropView;

    public CropPresenter(Activity activity) {
        this.activity = activity;
    }

    public void initViews(View container) {
        cropView = container.findViewById(R.id.crop_view);
        Intent intent = activity.getIntent();
        try {
            // The picture is decoded to at most 1024 pixels a side before it reaches the view. The
            // ratio is AspectRatioX / AspectRatioY, each defaulting to 1, when AspectRatioSet is
            // true, and otherwise the decoded width / height.
            Bitmap bitmap = decode(activity, Uri.parse(intent.getStringExtra(CropActivity.IMAGE_LOCAL_URI_TAG)), 1024);
            cropView.setBitmap(bitmap, intent.getBooleanExtra("com.ixdevex.uplive.AspectRatioSet", false)
                    ? intent.getFloatExtra("com.ixdevex.uplive.AspectRatioX", 1) / intent.getFloatExtra("com.ixdevex.uplive.AspectRatioY", 1)
                    : (float) bitmap.getWidth() / bitmap.getHeight());
        } catch (Exception e) {
            ErrorLogger.log(e);
            toast(R.string.photo_open_failed);
            activity.finish();
        }
        container.findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload();
            }
        });
    }

    /** The picture at the URI, shrunk by halves to at most maxSize pixels a side. */
    public static Bitmap decode(Context context, Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight and allocates no pixels, so the URI is
        // opened twice and must be readable twice.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // The sample size doubles until the longer side fits. For example, 4000x3000 with maxSize
        // 1024 gives 4000, then 2000 (still too big), then 1000, so inSampleSize is 4 and the
        // bitmap is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void upload() {
        Bitmap cropped = cropView.getCropped();
        // The scale is capped at 1, so small crops are never enlarged. A 600x400 crop gives
        // 240/600 = 0.4 and a 240x160 upload, while a 200x100 crop keeps its size.
        float scale = Math.min(1f, (float) PHOTO_SIZE / Math.max(cropped.getWidth(), cropped.getHeight()));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Math.max(1, ...) keeps each side at least one pixel for a very thin crop. The JPEG is
        // written at quality 85 into memory and copied into the request.
        Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                Math.max(1, Math.round(cropped.getHeight() * scale)), true).compress(Bitmap.CompressFormat.JPEG, 85, out);
        NetworkManager.post(this, "PhotoUpload", PhotoUpload.Request.newBuilder().setPhoto(ByteString.copyFrom(out.toByteArray())).build(),
                PhotoUpload.Response.parser(), new NetworkManager.Callback<PhotoUpload.Response>() {
                    @Override
                    public void onResponse(PhotoUpload.Response response) {
                        // Any code other than success shows a generic toast and leaves the screen
                        // open, so Done can be tapped again.
                        if (response.getCode() != ResultResponse.Code.SC_SUCCESS) {
                            toast(R.string.toast_no);
                            return;
                        }
                        toast(R.string.photo_saved);
                        // Both events are posted before finish so the album screens behind this
                        // one close along with it.
                        EventBusHub.post(new FinishEvent());
                        EventBusHub.post(new CloseEvent());
                        activity.finish();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        toast(R.string.pull_to_refresh_network_error_label);
                    }
                });
    }

    private void toast(int text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    /** The screen is out of sight: its upload, if any, is dropped. */
    public void onStop() {
        NetworkManager.cancelAll(this);
    }
}
