/*
 * Works in one of two modes, read from the intent. Add mode lists the members and then the friends
 * who are not members; delete mode lists the members except the current user. show rebuilds users
 * and rows in parallel, so arg1 indexes users, and memberRows marks where the friend rows begin. A
 * tap in delete mode removes that user; in add mode, only rows at or after memberRows add a user.
 * MSG_UPDATED replaces groupInfo from the reply, posts an update event and redraws.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.group.edit.memberlist.GroupMemberListActivity;
import com.ixdevex.uplive.chat.model.FriendListModel;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.GroupInfoUpdateEvent;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.proto.FriendList;
import com.ixdevex.uplive.proto.GroupUpdate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A group's members (the intent's KEY_GROUP_INFO), then the friends who are not in it, whom a tap
 * adds. In delete mode (KEY_IS_DELETE) it lists the other members, whom a tap removes.
 */
public class GroupMemberListManager extends ComponentManager {

    static final int MSG_FRIENDS = 20391;
    static final int MSG_UPDATED = 20392;
    private final ChatPageView memberView;
    private final boolean delete;
    private final List<UserInfo> users = new ArrayList<>();
    private final List<UserInfo> friends = new ArrayList<>();
    private GroupInfo groupInfo;
    /**
     * This is the number of member rows at the top. With 4 listed members in add mode it is 4, and
     * taps on rows 0 to 3 do nothing.
     */
    private int memberRows;

    public GroupMemberListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        groupInfo = activity.getIntent().getParcelableExtra("KEY_GROUP_INFO");
        delete = activity.getIntent().getBooleanExtra(GroupMemberListActivity.KEY_IS_DELETE, false);
        memberView = new ChatPageView(this, inflater, container, 0, 0);
        attachView(memberView);
        if (delete) {
            activity.setTitle(R.string.remove_members);
        } else {
            // Friends are loaded only in add mode, so in delete mode friends stays empty and show
            // lists only members.
            ChatPresenter.loadFriends(this, MSG_FRIENDS);
        }
        // The first draw runs before the friends arrive, so members appear at once; MSG_FRIENDS
        // draws again.
        show();
    }

    private void show() {
        // users is cleared on each call so that its indices stay aligned with the new rows.
        users.clear();
        Set<Long> memberUids = new HashSet<>();
        List<String[]> rows = new ArrayList<>();
        for (UserInfo member : groupInfo.getMembers()) {
            memberUids.add(member.getUid());
            // In delete mode the current user is skipped and cannot be tapped for removal; in add
            // mode every member is listed.
            if (!delete || member.getUid() != AppConfig.getUid()) {
                users.add(member);
                rows.add(new String[]{member.getNickname(), delete ? getString(R.string.tap_to_remove) : ""});
            }
        }
        memberRows = users.size();
        for (UserInfo friend : friends) {
            // memberUids includes every member, the current user too, so a friend already in the
            // group is never offered.
            if (!memberUids.contains(friend.getUid())) {
                users.add(friend);
                rows.add(new String[]{friend.getNickname(), getString(R.string.tap_to_add)});
            }
        }
        memberView.setRows(rows);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_FRIENDS:
                if (ChatPresenter.succeeded(this, msg)) {
                    friends.addAll(new FriendListModel((FriendList.Response) msg.obj).friends);
                    show();
                }
                break;
            case ChatPageView.MSG_ITEM:
                // In add mode, taps on member rows fall through and send nothing.
                if (delete || msg.arg1 >= memberRows) {
                    GroupUpdate.Request.Builder request = GroupUpdate.Request.newBuilder().setGroupId(groupInfo.getGroupId());
                    if (delete) {
                        request.addRemoveUids(users.get(msg.arg1).getUid());
                    } else {
                        request.addAddUids(users.get(msg.arg1).getUid());
                    }
                    ChatPresenter.call(this, MSG_UPDATED, "GroupUpdate", request.build(), GroupUpdate.Response.parser());
                }
                break;
            case MSG_UPDATED:
                if (ChatPresenter.succeeded(this, msg)) {
                    // The copy is replaced from the reply, so after an add the new member moves
                    // from the friend rows to the member rows on the next show.
                    groupInfo = GroupInfo.from(((GroupUpdate.Response) msg.obj).getGroup());
                    EventBusHub.post(new GroupInfoUpdateEvent(groupInfo));
                    show();
                }
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }
}
