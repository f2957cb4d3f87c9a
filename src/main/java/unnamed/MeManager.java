/*
 * Shows a menu of the user's own pages and opens the chosen page. The menu sends MSG_ITEM with the
 * tapped title's string id in arg1, and handleMessage maps that id to an activity; all other
 * messages are ignored.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.friendslists.FriendListActivity;
import com.ixdevex.uplive.feed.list.FeedListActivity;
import com.ixdevex.uplive.feed.model.FeedConfig;
import com.ixdevex.uplive.live.ui.LiveStartActivity;
import com.ixdevex.uplive.profile.ui.BindMobileRewardActivity;
import com.ixdevex.uplive.profile.ui.BindWeChatActivity;
import com.ixdevex.uplive.profile.ui.DiamondListActivity;
import com.ixdevex.uplive.profile.ui.MyPackActivity;
import com.ixdevex.uplive.profile.ui.ProfileActivity;
import com.ixdevex.uplive.qrcode.ui.QrScanActivity;
import com.ixdevex.uplive.settings.ui.SettingsActivity;

import io.gifto.wallet.ui.activity.GiftoActivity;

/**
 * The home's "me" tab: the way to the user's own pages.
 */
public class MeManager extends ComponentManager {

    public MeManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        // These ids set the order of the rows and are also the keys handleMessage switches on, so
        // a new row needs a matching case or tapping it does nothing.
        attachView(new MenuListView(this, inflater, container, R.string.scan_qr, R.string.settings, R.string.my_profile,
                R.string.my_posts, R.string.friend_list_title, R.string.wallet, R.string.go_live, R.string.my_pack, R.string.diamonds,
                R.string.bind_mobile_reward, R.string.bind_wechat));
    }

    @Override
    public void handleMessage(Message msg) {
        // Only menu taps are handled here.
        if (msg.what != MenuListView.MSG_ITEM) {
            return;
        }
        // arg1 holds a string resource id, not a row position, so reordering the menu needs no
        // change here.
        switch (msg.arg1) {
            case R.string.scan_qr:
                Navigator.startActivity(activity, QrScanActivity.class);
                break;
            case R.string.settings:
                Navigator.startActivity(activity, SettingsActivity.class);
                break;
            case R.string.friend_list_title:
                Navigator.startActivity(activity, FriendListActivity.class);
                break;
            case R.string.my_posts:
                // My posts opens the feed list set to user posts for the signed-in user's id,
                // passed under "config".
                Navigator.startActivity(activity, FeedListActivity.class, "config", new FeedConfig(FeedConfig.TYPE_USER, AppConfig.getUid()));
                break;
            case R.string.wallet:
                Navigator.startActivity(activity, GiftoActivity.class);
                break;
            case R.string.go_live:
                Navigator.startActivity(activity, LiveStartActivity.class);
                break;
            case R.string.my_pack:
                Navigator.startActivity(activity, MyPackActivity.class);
                break;
            case R.string.diamonds:
                Navigator.startActivity(activity, DiamondListActivity.class);
                break;
            case R.string.my_profile:
                Navigator.startActivity(activity, ProfileActivity.class);
                break;
            case R.string.bind_mobile_reward:
                Navigator.startActivity(activity, BindMobileRewardActivity.class);
                break;
            case R.string.bind_wechat:
                Navigator.startActivity(activity, BindWeChatActivity.class);
                break;
        }
    }
}
