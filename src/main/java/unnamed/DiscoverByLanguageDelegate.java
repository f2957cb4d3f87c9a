/*
 * Extends the live list with a users pane that holds a LiveListUserFragment for
 * AppConfig.discoverLanguage, added as a child fragment of the manager's fragment.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.uplive.main.livelist.LiveListUserFragment;

/**
 * The lives of one language (AppConfig.discoverLanguage), under the users who speak it.
 */
public class DiscoverByLanguageDelegate extends LiveListContent {

    public DiscoverByLanguageDelegate(ComponentManager manager, LayoutInflater inflater, ViewGroup parent) {
        super(manager, inflater, parent);
    }

    @Override
    public void initViews() {
        super.initViews();
        view.findViewById(R.id.live_list_users).setVisibility(View.VISIBLE);
        // manager.fragment is set only by ComponentManager's fragment constructor, so this needs a
        // fragment-hosted manager.
        FragmentManager fm = manager.fragment.getChildFragmentManager();
        // The check keeps a second user fragment from being added when initViews runs again or the
        // child fragment comes back with a restored fragment.
        if (fm.findFragmentById(R.id.live_list_users) == null) {
            fm.beginTransaction().add(R.id.live_list_users, LiveListUserFragment.newInstance(AppConfig.discoverLanguage)).commit();
        }
    }
}
