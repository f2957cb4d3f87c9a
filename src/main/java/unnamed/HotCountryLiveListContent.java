/*
 * A subclass of LiveListContent that only passes its constructor arguments through; all of its
 * behavior is inherited.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The lives of one country.
 */
public class HotCountryLiveListContent extends LiveListContent {

    public HotCountryLiveListContent(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }
}
