package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The hot list, with a guide for a user who has not watched a live show yet; once hidden, the
 * guide is done.
 */
public class HotLiveListContent extends LiveListContent {

    public HotLiveListContent(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    public void setShowGuide(boolean show) {
        view.findViewById(R.id.live_list_guide).setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            AppConfig.setLiveGuideDone();
        }
    }

    public void refreshLiveList() {
        loadData(102);
    }
}
