package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.photo.preview.config.Config;

/**
 * The photo preview: the photos of the screen's "config" extra (paths on the API host), from the
 * selected one, under the config's title; a tap goes on to the next.
 */
public class PhotoPreviewManager extends ComponentManager {

    private final MediaView view;
    private final Config config;
    private int index;

    public PhotoPreviewManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        config = activity.getIntent().getParcelableExtra("config");
        view = new MediaView(this, inflater, container);
        attachView(view);
        activity.setTitle(config.getTitle());
        index = config.getSelectedIndex();
        view.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHub.post(new PhotoPreviewEvent());
            }
        });
        show();
    }

    public PhotoPreviewManager getPreviewHolder() {
        return this;
    }

    private void show() {
        view.show(config.getPathList().get(index), false, 0, index, config.getPathList().size());
    }

    /** Goes on to the next photo; after the last, to the first. */
    public void handleEvent() {
        index = (index + 1) % config.getPathList().size();
        show();
    }

    /** The preview has closed: lets go of the photo. */
    public void onBack() {
        view.clear();
    }
}
