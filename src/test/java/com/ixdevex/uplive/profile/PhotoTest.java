/*
 * Tests adding profile photos by camera and by album pick, each ending in a crop screen, and how
 * denied camera and storage permissions change the take-a-photo chain. Screens are followed
 * through next, which builds whichever activity the previous screen started. crop taps Done and
 * waits for the saved toast. The first test then reads the saved photo paths back through
 * ProfileGet and downloads each one to confirm it is 48 by 48 pixels.
 */
package com.ixdevex.uplive.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixdevex.uplive.R;
import com.ixdevex.uplive.Screens;
import com.ixdevex.uplive.profile.ui.CropActivity;
import com.ixdevex.uplive.profile.ui.PhotoAlbumGridActivity;
import com.ixdevex.uplive.profile.ui.PhotoAlbumListActivity;
import com.ixdevex.uplive.profile.ui.PhotoEditActivity;
import com.ixdevex.uplive.profile.ui.ProfileEditActivity;
import com.ixdevex.uplive.proto.ProfileGet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import stubphone.PhoneMedia;
import unnamed.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /** FileProvider keeps the shared storage's folder it first saw, and each test has its own. */
    @Before
    public void forgetSharedFolders() throws Exception {
        // getDeclaredField throws NoSuchFieldException if FileProvider has no sCache field, which
        // fails the setup before any test runs.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @Test
    public void takesAPhotoOrPicksOneFromAnAlbumCropsItToASquareAndTheWallShowsIt() throws Exception {
        long uid = Users.signIn(null);
        PhoneMedia.install();
        ProfileEditActivity edit = Users.open(ProfileEditActivity.class);
        Users.tap(edit, "Photos");
        PhotoEditActivity photos = next(edit);
        Users.tap(photos, "Take a photo");
        // Both requests are granted in turn, first the camera and then storage, before the camera
        // intent is sent.
        Screens.answerPermissions(photos, true);
        Screens.answerPermissions(photos, true);
        PhoneMedia.takePhoto(photos, camera(photos));
        crop(photos);

        Users.tap(photos, "Choose from albums");
        PhotoAlbumListActivity albums = next(photos);
        // The album list shows two images under Camera and one under Downloads. Picking IMG_1.png
        // and tapping Next leads to the same crop step, and finishing the crop must also finish
        // the album list and the grid.
        assertTrue(Users.shows(albums).contains("Camera (2)\nDownloads (1)\n"));
        Users.tap(albums, "Camera (2)");
        PhotoAlbumGridActivity grid = next(albums);
        Users.tap(grid, "IMG_1.png");
        Users.tap(grid, "Next");
        crop(grid);
        assertTrue(albums.isFinishing() && grid.isFinishing());

        PhotoEditActivity wall = Users.open(PhotoEditActivity.class);
        // Two photos are saved, and the first slot of photo_wall is the avatar, whose image loads
        // asynchronously.
        assertTrue(Users.shows(wall).contains("Your photos: 2 (the first is your avatar)"));
        ImageView avatar = (ImageView) ((ViewGroup) wall.findViewById(R.id.photo_wall)).getChildAt(0);
        Screens.waitFor(() -> avatar.getDrawable() != null);
        for (String photo : ProfileGet.Response.parseFrom(Users.call("ProfileGet", ProfileGet.Request.newBuilder().setUid(uid).build()))
                .getProfile().getPhotosList()) {
            // Each photo path is appended to devApiUrl and decoded, and both must be 48x48, which
            // is a square crop.
            try (InputStream in = new URL(AppConfig.devApiUrl + photo).openStream()) {
                Bitmap saved = BitmapFactory.decodeStream(in);
                assertEquals("48x48", saved.getWidth() + "x" + saved.getHeight());
            }
        }
    }

    @Test
    public void aDeniedCameraEndsTheChainAndADeniedStorageOpensTheCameraOnlyOnceItCanNoLongerBeAsked() throws Exception {
        Users.signIn(null);
        PhotoEditActivity photos = Users.open(PhotoEditActivity.class);
        Users.tap(photos, "Take a photo");
        Screens.answerPermissions(photos, false);
        // A denied first request, code 1002, ends the chain. Granting it on the next tap leads to
        // the second request, code 1003.
        assertEquals(1002, shadowOf(photos).getLastRequestedPermission().requestCode);
        Users.tap(photos, "Take a photo");
        Screens.answerPermissions(photos, true);
        assertEquals(1003, shadowOf(photos).getLastRequestedPermission().requestCode);
        // While a rationale can still be shown, denying storage gives no camera intent. Once the
        // rationale flag is false, the permission can no longer be asked, and the denial still
        // opens the camera.
        shadowOf(photos.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        Screens.answerPermissions(photos, false);
        assertNull(camera(photos));
        shadowOf(photos.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        Users.tap(photos, "Take a photo");
        Screens.answerPermissions(photos, false);
        assertNotNull(camera(photos));
    }

    /** The screen's request to the camera app, or null if it made none. */
    private static ShadowActivity.IntentForResult camera(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Skips started intents that are not image capture. Each call removes entries from the
        // shadow's queue, so a later call sees only activities started after this one.
        while (started != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
            started = shadowOf(screen).getNextStartedActivityForResult();
        }
        return started;
    }

    private static void crop(Activity from) throws Exception {
        CropActivity crop = next(from);
        Users.tap(crop, "Done");
        Screens.waitForToast("Photo saved");
        // Clearing the toasts makes the next crop's wait see its own Photo saved toast rather than
        // this one.
        ShadowToast.reset();
        assertTrue(crop.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = Screens.waitForNext(from);
        // The activity class is taken from the started intent's component name, so a T that does
        // not match that class shows up only as a ClassCastException at the caller.
        T screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        Users.settle();
        return screen;
    }
}
