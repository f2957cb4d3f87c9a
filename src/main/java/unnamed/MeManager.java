package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.friendslists.FriendListActivity;
import com.ixdevex.uplive.settings.ui.SettingsActivity;

/**
 * The home's "me" tab: the way to the user's own pages.
 */
public class MeManager extends ComponentManager {

    public MeManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        attachView(new MenuListView(this, inflater, container, R.string.settings, R.string.friend_list_title));
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MenuListView.MSG_ITEM && msg.arg1 == R.string.settings) {
            Navigator.startActivity(activity, SettingsActivity.class);
        } else if (msg.what == MenuListView.MSG_ITEM && msg.arg1 == R.string.friend_list_title) {
            Navigator.startActivity(activity, FriendListActivity.class);
        }
    }
}
