/*
 * Lists the friend requests sent to the user and accepts them. Each resume, and each accepted
 * request, reloads the friend list through ChatPresenter, and the answer arrives as MSG_LOADED.
 * The requests list holds the users of the shown rows in row order, so the index of a tapped row
 * picks the uid sent in FriendAccept, whose answer comes back as MSG_ACCEPTED.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.model.FriendListModel;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.chat.model.event.FriendListEvent;
import com.ixdevex.uplive.proto.FriendAccept;
import com.ixdevex.uplive.proto.FriendList;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend requests sent to the user; tapping one accepts it.
 */
public class FriendRequestManager extends ComponentManager {

    static final int MSG_LOADED = 20341;
    static final int MSG_ACCEPTED = 20342;
    private final ChatPageView requestView;
    private final List<UserInfo> requests = new ArrayList<>();

    public FriendRequestManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        requestView = new ChatPageView(this, inflater, container, 0, 0);
        requestView.emptyText = R.string.friend_requests_empty;
        attachView(requestView);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    public void refresh() {
        ChatPresenter.loadFriends(this, MSG_LOADED);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADED:
                // On a failed load, requests and the rows are both left as they were, so they stay
                // in step.
                if (ChatPresenter.succeeded(this, msg)) {
                    // requests is replaced in the same step as the rows, so a row index always
                    // matches a user in this list.
                    requests.clear();
                    requests.addAll(new FriendListModel((FriendList.Response) msg.obj).requests);
                    List<String[]> rows = new ArrayList<>();
                    for (UserInfo user : requests) {
                        rows.add(new String[]{user.getNickname(), getString(R.string.tap_to_accept)});
                    }
                    requestView.setRows(rows);
                }
                break;
            case ChatPageView.MSG_ITEM:
                // msg.arg1 indexes requests directly, because no fixed entries come before the
                // requests here, unlike in the friend list, which subtracts 2.
                ChatPresenter.call(this, MSG_ACCEPTED, "FriendAccept", FriendAccept.Request.newBuilder().setUid(requests.get(msg.arg1).getUid()).build(),
                        FriendAccept.Response.parser());
                break;
            case MSG_ACCEPTED:
                if (ChatPresenter.succeeded(this, msg)) {
                    showToast(R.string.toast_friend_accepted);
                    EventBusHub.post(new FriendListEvent());
                    // After an accept, the whole list reloads from the server rather than removing
                    // the row locally.
                    refresh();
                }
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }
}
