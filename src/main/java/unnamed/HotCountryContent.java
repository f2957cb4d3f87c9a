/*
 * A thin subclass of DiscoverLanguageDelegate; refreshCountries just calls the inherited
 * refreshLabels and adds no state.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The countries lives are listed under.
 */
public class HotCountryContent extends DiscoverLanguageDelegate {

    public HotCountryContent(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    public void refreshCountries() {
        refreshLabels();
    }
}
