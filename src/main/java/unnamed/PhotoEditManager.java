/*
 * Shows the signed-in user's photos: each onResume asks ProfilePresenter for the profile of
 * AppConfig.getUid(), and its MSG_PROFILE answer fills the count and the wall. The camera button
 * posts a CameraEvent on the event bus rather than starting a screen, and the album button opens
 * the album list. showWall is static so ProfileOtherManager reuses it for any user's photos.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.model.db.ProfileModel;
import com.ixdevex.uplive.model.user.PhotoModel;
import com.ixdevex.uplive.profile.ui.PhotoAlbumListActivity;

import java.util.List;

/**
 * The user's photos as the server has them (newest first; the first is the avatar) in a photo
 * wall, with taking a photo (a CameraEvent to PhotoEditActivity) or choosing one from the albums.
 */
public class PhotoEditManager extends ComponentManager {

    private final LayoutView page;
    private final ProfilePresenter presenter;

    public PhotoEditManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        page = new LayoutView(this, inflater, container, R.layout.photo_edit, R.id.photo_camera, R.id.photo_album);
        attachView(page);
        presenter = new ProfilePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume refreshes the wall each time the screen returns to the front.
        presenter.load(AppConfig.getUid());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ProfilePresenter.MSG_PROFILE:
                List<PhotoModel> photos = ((ProfileModel) msg.obj).getPhotos();
                page.text(R.id.photo_count).setText(activity.getString(R.string.photo_count, photos.size()));
                showWall(page.getView().findViewById(R.id.photo_wall), photos);
                break;
            // On a failed request only a toast appears; the wall keeps its previous photos.
            case 10000:
                showToast(R.string.pull_to_refresh_network_error_label);
                break;
            case R.id.photo_camera:
                EventBusHub.post(new CameraEvent());
                break;
            case R.id.photo_album:
                Navigator.startActivity(activity, PhotoAlbumListActivity.class);
                break;
        }
    }

    /** Shows the photos in the wall, a small square each. */
    public static void showWall(ViewGroup wall, List<PhotoModel> photos) {
        // Clears the wall first so a second call replaces the photos instead of adding to them.
        wall.removeAllViews();
        // 72 dp converted to pixels: at a density of 2.0 this is 144 px.
        int size = (int) (72 * wall.getResources().getDisplayMetrics().density);
        for (PhotoModel photo : photos) {
            ImageView image = new ImageView(wall.getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The gap is a sixteenth of the side, 9 px for 144 px squares.
            params.rightMargin = size / 16;
            wall.addView(image, params);
            ImageLoader.load(image, photo.url);
        }
    }
}
