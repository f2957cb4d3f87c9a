/*
 * Shows a list of labels. initViews asks the manager for them with message 102, and a tap opens a
 * screen chosen by the tapped label's type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.uplive.live.model.LanguageLabelModel;
import com.ixdevex.uplive.main.discover.DiscoverByLanguageActivity;
import com.ixdevex.uplive.main.hot.HotCountryLiveListActivity;

/**
 * The language labels (or, in HotCountryContent, the countries) lives are listed under; a tap
 * opens the lives of one.
 */
public class DiscoverLanguageDelegate extends ListContent<LanguageLabelModel> {

    public DiscoverLanguageDelegate(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    @Override
    public void initViews() {
        super.initViews();
        refreshLabels();
    }

    public void refreshLabels() {
        // Message 102 makes the manager load the labels; the list fills only when its MSG_LABELS
        // answer comes back through setItems.
        manager.sendEmptyMessage(102);
    }

    @Override
    protected void onItemClick(LanguageLabelModel label) {
        // A LABEL is handed over through the static AppConfig.discoverLanguage, which
        // DiscoverByLanguageManager reads. Any other type goes to the country screen as the
        // "country" extra.
        if (label.getLabelType() == LanguageLabelModel.LabelType.LABEL) {
            AppConfig.discoverLanguage = label;
            Navigator.startActivity(manager.getActivity(), DiscoverByLanguageActivity.class);
        } else {
            Navigator.startActivity(manager.getActivity(), HotCountryLiveListActivity.class, "country", label);
        }
    }
}
