/*
 * Hands the base live list manager the number 3 and supplies a DiscoverLiveListDelegate, built
 * with this manager, as the list's content.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The discover list's manager: the newest lives.
 */
public class DiscoverLiveListManager extends BaseLiveListManager {

    public DiscoverLiveListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container, 3);
    }

    @Override
    protected LiveListContent createContent(LayoutInflater inflater, ViewGroup container) {
        return new DiscoverLiveListDelegate(this, inflater, container);
    }
}
