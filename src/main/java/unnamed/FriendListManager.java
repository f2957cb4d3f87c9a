/*
 * Drives the friend list view. Message 102 starts a load through ChatPresenter, and its answer
 * comes back as MSG_LOADED, which feeds AppConfig, the database, the view and the event bus. Row
 * taps and the field's action come from the view as ChatPageView messages, and a friend request's
 * answer comes back as MSG_APPLIED. The stale flag links loadFriends to onResume, so a load asked
 * for while the list is hidden runs on the next resume.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.friendrequest.FriendRequestActivity;
import com.ixdevex.uplive.chat.group.list.GroupListActivity;
import com.ixdevex.uplive.chat.model.FriendListModel;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.chat.model.VipServiceUser;
import com.ixdevex.uplive.chat.model.VipUserInfo;
import com.ixdevex.uplive.chat.model.event.FriendApplyEvent;
import com.ixdevex.uplive.chat.model.event.VipCustomerServiceEvent;
import com.ixdevex.uplive.gd.DaoSession;
import com.ixdevex.uplive.proto.FriendApply;
import com.ixdevex.uplive.proto.FriendList;

/**
 * The friend list, as a page of the message centre or standalone in a sheet (which closes when
 * a chat opens from it). Loading it keeps the friends in AppConfig and the VIP service users in
 * the database; the field under it sends a friend request to an UpLive ID or nickname.
 */
public class FriendListManager extends ComponentManager {

    /**
     * These are the what codes ChatPresenter answers with. handleMessage switches on them, so they
     * must stay distinct from 102, 10000 and the ChatPageView codes handled below.
     */
    static final int MSG_LOADED = 20331;
    static final int MSG_APPLIED = 20332;
    private final boolean standalone;
    private final FriendListContentView friendView;
    private boolean stale;

    public FriendListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, boolean standalone) {
        super(fragment, inflater, container);
        this.standalone = standalone;
        // The view's constructor calls show(null), so the friend requests and groups entries show
        // before any load has answered.
        friendView = new FriendListContentView(this, inflater, container);
        attachView(friendView);
    }

    /** Loads the friends now while the list shows, else when it next shows. */
    public void loadFriends(boolean shown) {
        if (shown) {
            sendEmptyMessage(102);
        } else {
            // Only the flag is set here, and onResume does the load once the list is visible
            // again.
            stale = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadFriends(true) posts 102, and the handler for 102 clears stale, so one hidden request
        // leads to one load.
        if (stale) {
            loadFriends(true);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                // The flag is cleared before the call. A loadFriends(false) that arrives while
                // this request is in flight therefore raises it again and triggers one more load
                // on the next resume.
                stale = false;
                ChatPresenter.loadFriends(this, MSG_LOADED);
                break;
            case MSG_LOADED:
                // When succeeded returns false nothing below runs, so the list keeps its last rows
                // and AppConfig keeps its last friends.
                if (ChatPresenter.succeeded(this, msg)) {
                    FriendListModel model = new FriendListModel((FriendList.Response) msg.obj);
                    AppConfig.setFriends(model.friends);
                    // The database is written before VipCustomerServiceEvent is posted, so
                    // anything that reads the VIP users on that event sees this load's users.
                    saveVipServiceUsers(model);
                    friendView.show(model);
                    EventBusHub.post(model);
                    EventBusHub.post(new VipCustomerServiceEvent());
                }
                break;
            case ChatPageView.MSG_ITEM:
                // Rows 0 and 1 are the two fixed entries that FriendListContentView puts first.
                // Later rows go through userAt, which subtracts 2. For example, row 3 is users[1],
                // which is the first friend when a VIP service row sits at row 2.
                if (msg.arg1 < 2) {
                    Navigator.startActivity(activity, msg.arg1 == 0 ? FriendRequestActivity.class : GroupListActivity.class);
                } else {
                    ChatPresenter.openChat(activity, friendView.userAt(msg.arg1), null);
                    if (standalone) {
                        EventBusHub.post(new DestroyEvent());
                    }
                }
                break;
            case ChatPageView.MSG_ACTION:
                // Only an empty field is refused with a toast; any other text, spaces included, is
                // sent as the keyword.
                if (friendView.getInput().isEmpty()) {
                    showToast(R.string.toast_enter_find_friend);
                } else {
                    ChatPresenter.call(this, MSG_APPLIED, "FriendApply", FriendApply.Request.newBuilder().setKeyword(friendView.getInput()).build(),
                            FriendApply.Response.parser());
                }
                break;
            case MSG_APPLIED:
                if (ChatPresenter.succeeded(this, msg)) {
                    // The field clears only on success, so after a failure the typed keyword stays
                    // for another try.
                    friendView.setInput("");
                    showToast(R.string.toast_friend_request_sent);
                    EventBusHub.post(new FriendApplyEvent());
                }
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }

    /**
     * The VIP service table is emptied first, so it then holds exactly this load's users in the
     * server's order, and an empty list leaves it empty. updateVipCustomerService shows the first
     * of them.
     */
    private static void saveVipServiceUsers(FriendListModel model) {
        DaoSession session = DatabaseManager.getDaoSession();
        session.getVipServiceUserDao().deleteAll();
        for (UserInfo user : model.vipServiceUsers) {
            session.getVipServiceUserDao().insert(new VipServiceUser(user.getUid()));
            session.getVipUserInfoDao().insertOrReplace(new VipUserInfo(null, user.getUid(), user.getNickname(), null, null, null, null));
        }
    }
}
