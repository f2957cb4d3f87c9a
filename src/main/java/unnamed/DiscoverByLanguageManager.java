/*
 * Fills the two hooks of BaseLiveListManager: the content is a DiscoverByLanguageDelegate, and the
 * label is read from the static AppConfig.discoverLanguage on each call, so it follows the label
 * most recently tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

/**
 * The manager of the lives of the language picked in the discover languages
 * (AppConfig.discoverLanguage).
 */
public class DiscoverByLanguageManager extends BaseLiveListManager {

    public DiscoverByLanguageManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container, 4);
    }

    @Override
    protected LiveListContent createContent(LayoutInflater inflater, ViewGroup container) {
        return new DiscoverByLanguageDelegate(this, inflater, container);
    }

    @Override
    protected LanguageLabelModel getLabel() {
        return AppConfig.discoverLanguage;
    }
}
