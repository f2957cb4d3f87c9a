package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The home's live tab.
 */
public class LiveListContentPage extends BaseView {

    public LiveListContentPage(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_tab_page, inflater, parent);
    }

    @Override
    public void initViews() {
        ((TextView) view.findViewById(R.id.tab_empty_text)).setText(R.string.live_list_empty);
    }

    public void setTab(int tab) {
    }

    public void setFocusBadge(boolean show) {
    }

    public void setBackTopVisible(boolean visible) {
    }

    public void refreshList() {
    }
}
