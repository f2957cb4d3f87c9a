/*
 * Plugs the country variant of the list view into the shared live-list manager and takes the
 * list's label from the screen's intent. The base class gets 2 where the hot list passes 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.live.model.LanguageLabelModel;

/**
 * The manager of the lives of the country its screen was opened with (extra "country").
 */
public class HotCountryLiveListManager extends BaseLiveListManager {

    public HotCountryLiveListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container, 2);
    }

    @Override
    protected LiveListContent createContent(LayoutInflater inflater, ViewGroup container) {
        return new HotCountryLiveListContent(this, inflater, container);
    }

    @Override
    protected LanguageLabelModel getLabel() {
        // The extra is read as a parcel of LanguageLabelModel, so whatever starts this screen must
        // put one under "country".
        return activity.getIntent().getParcelableExtra("country");
    }
}
