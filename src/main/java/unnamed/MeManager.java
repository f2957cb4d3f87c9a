package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.feed.list.FeedListActivity;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.settings.ui.SettingsActivity;

/**
 * The home's "me" tab: the way to the user's own pages.
 */
public class MeManager extends ComponentManager {

    public MeManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new MenuListView(this, inflater, container, R.string.settings, R.string.my_posts));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MenuListView.MSG_ITEM && msg.arg1 == R.string.settings) {
            Navigator.startActivity(activity, SettingsActivity.class);
        } else if (msg.what == MenuListView.MSG_ITEM && msg.arg1 == R.string.my_posts) {
            Bundle extras = new Bundle();
            extras.putParcelable("config", new FeedConfig(FeedConfig.TYPE_USER, AppConfig2.getUid()));
            Navigator.startActivity(activity, FeedListActivity.class, extras);
        }
    }
}
