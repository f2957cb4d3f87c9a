/*
 * Reuses the discover-language manager for country labels by passing it the COUNTRY label type.
 * The country content is attached in the constructor once the base is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

/**
 * The manager of the countries lives are listed under.
 */
public class HotCountryManager extends DiscoverLanguageManager {

    public HotCountryManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container, LanguageLabelModel.LabelType.COUNTRY);
        // Attached only after super() returns, because Java allows no statement before the super
        // call.
        attachView(new HotCountryContent(this, inflater, container));
    }
}
