/*
 * Holds the home's live tab as one content page, made and attached in the constructor, and passes
 * the chosen list tab and the follow badge's visibility on to that page.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;

/**
 * The home's live tab.
 */
public class LiveListManager extends ComponentManager {

    private final LiveListContentPage page;

    public LiveListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        page = new LiveListContentPage(this, inflater, container);
        attachView(page);
    }

    public void setTab(int tab) {
        page.setTab(tab);
    }

    public void setFocusBadge(boolean show) {
        page.setFocusBadge(show);
    }
}
