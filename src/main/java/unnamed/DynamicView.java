package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The home's dynamic (feed) tab.
 */
public class DynamicView extends BaseView {

    public DynamicView(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_tab_page, inflater, parent);
    }

    @Override
    public void initViews() {
        ((TextView) view.findViewById(R.id.tab_empty_text)).setText(R.string.feed_empty);
    }

    public void loadData() {
    }

    public void handle(DynamicEvent event) {
    }

    public void setMessageBadge(boolean show) {
    }

    public void setTab(int tab) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
