/*
 * Plugs the hot list's content, with its first-watch guide, into the shared live-list manager; the
 * base class gets 0 where the country list passes 2.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The hot list's manager.
 */
public class HotLiveListManager extends BaseLiveListManager {

    public HotLiveListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container, 0);
    }

    @Override
    protected LiveListContent createContent(LayoutInflater inflater, ViewGroup container) {
        return new HotLiveListContent(this, inflater, container);
    }
}
