/*
 * Builds the live tab's four child fragments once, then switches among them by hiding all but one.
 * initViews reuses any fragments already held by the child fragment manager under the tags "live0"
 * to "live3" and adds only the missing ones, all in one transaction. initViews must run before
 * setTab, refreshList or any click, because it is what fills pages. current tracks the shown tab,
 * which refreshList and the back-to-top button act on.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixdevex.uplive.main.banner.BannerZoneActivity;
import com.ixdevex.uplive.main.banner.BannerZoneFragment;
import com.ixdevex.uplive.main.discover.DiscoverLanguageActivity;
import com.ixdevex.uplive.main.discover.DiscoverLiveListFragment;
import com.ixdevex.uplive.main.hot.HotCountryActivity;
import com.ixdevex.uplive.main.hot.HotLiveListFragment;
import com.ixdevex.uplive.main.livelist.BaseLiveListFragment;
import com.ixdevex.uplive.main.livelist.FollowLiveListFragment;

/**
 * The home's live tab: its lists as tabs (follow, with its badge; hot, shown first; discover;
 * the game center), one shown at a time, the ways to the countries, languages and banners, and
 * the back-to-top button. A user who has not watched a live show yet gets the hot list's guide.
 */
public class LiveListContentPage extends BaseView {

    /**
     * The order matters: a tab's index is also its page index, its fragment tag suffix and its
     * case in createPage.
     */
    private static final int[] TABS = {R.id.live_tab_follow, R.id.live_tab_hot, R.id.live_tab_discover, R.id.live_tab_game};
    private static final int[] ENTRIES = {R.id.live_countries, R.id.live_languages, R.id.live_banners};
    private final Fragment[] pages = new Fragment[TABS.length];
    private int current;

    public LiveListContentPage(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
        inflate(R.layout.view_live_list_page, inflater, parent);
    }

    @Override
    public void initViews() {
        FragmentManager fm = manager.fragment.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            view.findViewById(TABS[i]).setOnClickListener(this);
            // A page restored by the fragment manager keeps its tag, so it is found here instead
            // of being added a second time.
            pages[i] = fm.findFragmentByTag("live" + i);
            if (pages[i] == null) {
                pages[i] = createPage(i);
                transaction.add(R.id.live_list_container, pages[i], "live" + i);
            }
        }
        // This commit is queued ahead of setTab's transaction, so its show and hide calls act on
        // pages that have already been added.
        transaction.commit();
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        view.findViewById(R.id.live_back_top).setOnClickListener(this);
        // Starts on the hot tab, index 1.
        setTab(1);
        if (!AppConfig.isLiveGuideDone()) {
            // Posted rather than sent at once, so the guide event goes out after this setup has
            // returned.
            manager.post(new Runnable() {
                @Override
                public void run() {
                    EventBusHub.post(new ShowGuideEvent(true));
                }
            });
        }
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new FollowLiveListFragment();
            case 1:
                return HotLiveListFragment.newInstance();
            case 2:
                return DiscoverLiveListFragment.newInstance();
            // Any index other than 0 to 2 gives the game center; only 3 reaches this case.
            default:
                return BannerZoneFragment.newGameCenterInstance();
        }
    }

    /** Shows the list of the tab: 0 follow, 1 hot, 2 discover, 3 game center. */
    public void setTab(int tab) {
        FragmentTransaction transaction = manager.fragment.getChildFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            view.findViewById(TABS[i]).setSelected(i == tab);
            if (i == tab) {
                // Every page gets either show or hide on each call, so exactly one page is visible
                // after the commit.
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
        current = tab;
    }

    public void setFocusBadge(boolean show) {
        view.findViewById(R.id.live_follow_badge).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setBackTopVisible(boolean visible) {
        view.findViewById(R.id.live_back_top).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Loads the shown list again. */
    public void refreshList() {
        // Only the game-center page is not a BaseLiveListFragment; it refreshes through
        // BannerZoneFragment's own call instead.
        if (pages[current] instanceof BaseLiveListFragment) {
            ((BaseLiveListFragment) pages[current]).update();
        } else {
            ((BannerZoneFragment) pages[current]).refreshData();
        }
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by view id, so a tap on tab i calls setTab(i), and none of the checks
        // below match it.
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                setTab(i);
            }
        }
        if (v.getId() == R.id.live_countries) {
            Navigator.startActivity(manager.getActivity(), HotCountryActivity.class);
        } else if (v.getId() == R.id.live_languages) {
            Navigator.startActivity(manager.getActivity(), DiscoverLanguageActivity.class);
        } else if (v.getId() == R.id.live_banners) {
            Navigator.startActivity(manager.getActivity(), BannerZoneActivity.class);
        } else if (v.getId() == R.id.live_back_top) {
            ((ListView) pages[current].getView().findViewById(R.id.live_list)).setSelection(0);
        }
    }
}
