package stubphone;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContentUris;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's media store and camera app, which Robolectric does not have: the
 * phone's photos are three pictures in two albums, "Camera" (IMG_2.png, IMG_1.png, newest first)
 * and "Downloads" (crown.png), from stubs/server/data; the camera answers a request to take a
 * photo by writing a picture where the request asks; the camera's preview can be shown a QR code.
 */
public class PhoneMedia extends ContentProvider {

    private static final File DATA = new File("stubs/server/data");
    private static final List<String> COLUMNS = Arrays.asList(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME);
    /** The COLUMNS of each photo, and its file. */
    private static final String[][] PHOTOS = {{"2", "1", "Camera", "IMG_2.png", "feed_photo2.png"},
            {"1", "1", "Camera", "IMG_1.png", "feed_photo1.png"}, {"3", "2", "Downloads", "crown.png", "crown.png"}};

    /** Puts the phone's photos in its media store. */
    public static void install() throws IOException {
        Robolectric.setupContentProvider(PhoneMedia.class, MediaStore.AUTHORITY);
        for (String[] photo : PHOTOS) {
            byte[] picture = Files.readAllBytes(new File(DATA, photo[4]).toPath());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(photo[0])),
                    () -> new ByteArrayInputStream(picture));
        }
    }

    /**
     * The camera app: takes a photo into the request's output, the app's file shared from the
     * shared storage's folder "uplive" as /uplive/..., and answers that it has.
     */
    public static void takePhoto(Activity activity, ShadowActivity.IntentForResult request) throws IOException {
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(DATA, "feed_photo1.png").toPath(), new File(Environment.getExternalStorageDirectory(), output.getPath()).toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
    }

    /** The phone's camera (Robolectric's), which keeps the one opened last to be shown codes. */
    @Implements(Camera.class)
    public static class PhoneCamera extends ShadowCamera {
        public static Camera opened;

        @Implementation
        protected static Camera open() {
            return opened = ShadowCamera.open();
        }
    }

    /** Holds a QR code with the text up to the camera: its preview's next frame shows it. */
    public static void showQrCode(Camera camera, String text) throws WriterException {
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (String[] photo : PHOTOS) {
            if (selectionArgs == null || selectionArgs[0].equals(photo[1])) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = photo[COLUMNS.indexOf(projection[i])];
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
