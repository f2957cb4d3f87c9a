/*
 * Serves two screens from one class, chosen by whether the intent carries "bucket_id": without it
 * the album list, with it that album's photos. Both are read from the MediaStore in every onResume
 * and handed to AlbumView as parallel lists of image URIs and labels. albums keeps the same
 * indexes as those lists, so the row index in MSG_ALBUM maps back to the album's id and name.
 */
package unnamed;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.profile.ui.CropActivity;
import com.ixdevex.uplive.profile.ui.PhotoAlbumGridActivity;
import com.ixdevex.uplive.profile.ui.PhotoAlbumListActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's photo albums from its media store, each under its newest photo with its count (the
 * list asks for the permission to read them), or with the extras "bucket_id" and "bucket_name" the
 * album's photos, newest first, where Next crops the selected one to a square.
 */
public class PhotoAlbumManager extends ComponentManager {

    private final AlbumView albumView;
    /**
     * Null for the album list; otherwise the id of the album being shown.
     */
    private final String bucket;
    /** The albums shown: id and name. */
    private final List<String[]> albums = new ArrayList<>();

    public PhotoAlbumManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        bucket = activity.getIntent().getStringExtra("bucket_id");
        // The boolean tells AlbumView it is showing one album's photos rather than the list.
        albumView = new AlbumView(this, inflater, container, bucket != null);
        attachView(albumView);
        if (bucket != null) {
            activity.setTitle(activity.getIntent().getStringExtra("bucket_name"));
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PhotoAlbumListActivity.PERMISSION_REQUEST_CODE);
        }
    }

    public AlbumView getAlbumView() {
        return albumView;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /** Reads the albums or the album's photos; without the permission there are none. */
    private void load() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME};
        List<Uri> pictures = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        albums.clear();
        // With no bucket the query has no selection and returns every image; with one it filters
        // on BUCKET_ID. Both sort newest first, which is why the first row met for each album is
        // its newest photo.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                bucket == null ? null : MediaStore.Images.Media.BUCKET_ID + " = ?", bucket == null ? null : new String[]{bucket},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                Uri photo = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                String album = cursor.getString(1);
                // In album mode every photo is kept; in list mode only the first row of each
                // album, giving one entry per album.
                if (bucket != null || !counts.containsKey(album)) {
                    pictures.add(photo);
                    labels.add(cursor.getString(3));
                    // In album mode this adds the same id and name for each photo, keeping albums
                    // the same length as pictures.
                    albums.add(new String[]{album, cursor.getString(2)});
                }
                // Counts every row, including the ones skipped above, so the count is the album's
                // full size: three photos in one album give one entry with count 3.
                counts.put(album, counts.containsKey(album) ? counts.get(album) + 1 : 1);
            }
        } catch (Exception e) {
            // A failed query is logged and whatever was read before it is still shown; a null
            // cursor leaves all lists empty.
            ErrorLogger.log(e);
        }
        // Only the album list rewrites labels, replacing the file name set above with the album
        // name and its count.
        for (int i = 0; bucket == null && i < albums.size(); i++) {
            labels.set(i, activity.getString(R.string.album_row, albums.get(i)[1], counts.get(albums.get(i)[0])));
        }
        albumView.show(pictures, labels);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case AlbumView.MSG_ALBUM:
                Bundle album = new Bundle();
                // arg1 is the tapped row, which indexes albums as filled by the last load.
                album.putString("bucket_id", albums.get(msg.arg1)[0]);
                album.putString("bucket_name", albums.get(msg.arg1)[1]);
                Navigator.startActivity(activity, PhotoAlbumGridActivity.class, album);
                break;
            case R.id.album_next:
                Bundle crop = new Bundle();
                // These three extras fix the crop ratio at 1 by 1, so the crop is square.
                crop.putBoolean("com.ixdevex.uplive.AspectRatioSet", true);
                crop.putFloat("com.ixdevex.uplive.AspectRatioX", 1);
                crop.putFloat("com.ixdevex.uplive.AspectRatioY", 1);
                crop.putString(CropActivity.IMAGE_LOCAL_URI_TAG, albumView.getSelected().toString());
                Navigator.startActivity(activity, CropActivity.class, crop);
                break;
        }
    }
}
