/*
 * Loads the friends once into friends. The rows mirror that list index for index, so a tap's arg1
 * indexes friends directly. chosen holds the uids of tapped friends; each tap toggles membership
 * and redraws the rows. The create action checks the name and then the selection, and sends
 * GroupCreate with the name and the chosen uids. On success it opens the new group's chat and
 * finishes.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.model.FriendListModel;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.proto.FriendList;
import com.ixdevex.uplive.proto.GroupCreate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creating a group: the user taps the friends to take in, names the group and creates it; its
 * chat opens.
 */
public class GroupCreateManager extends ComponentManager {

    static final int MSG_LOADED = 20361;
    static final int MSG_CREATED = 20362;
    private final ChatPageView createView;
    private final List<UserInfo> friends = new ArrayList<>();
    /**
     * A set of uids, so a uid is never held twice; HashSet order leaves the uid order in the
     * request unspecified.
     */
    private final Set<Long> chosen = new HashSet<>();

    public GroupCreateManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        createView = new ChatPageView(this, inflater, container, R.string.group_name, R.string.create);
        createView.emptyText = R.string.no_friends;
        attachView(createView);
        ChatPresenter.loadFriends(this, MSG_LOADED);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADED:
                if (ChatPresenter.succeeded(this, msg)) {
                    // Appends to the list; only the constructor triggers this load, so the list is
                    // filled once.
                    friends.addAll(new FriendListModel((FriendList.Response) msg.obj).friends);
                    showFriends();
                }
                break;
            case ChatPageView.MSG_ITEM:
                Long uid = friends.get(msg.arg1).getUid();
                // remove returns false when the uid was absent, so this one test toggles. Tapping
                // row 2 twice first adds that uid and then removes it.
                if (!chosen.remove(uid)) {
                    chosen.add(uid);
                }
                showFriends();
                break;
            case ChatPageView.MSG_ACTION:
                // The name is checked first, so with no name and no friends chosen only the name
                // toast appears.
                if (createView.getInput().isEmpty()) {
                    showToast(R.string.toast_enter_group_name);
                } else if (chosen.isEmpty()) {
                    showToast(R.string.toast_choose_friends);
                } else {
                    ChatPresenter.call(this, MSG_CREATED, "GroupCreate", GroupCreate.Request.newBuilder().setName(createView.getInput())
                            .addAllUids(chosen).build(), GroupCreate.Response.parser());
                }
                break;
            case MSG_CREATED:
                if (ChatPresenter.succeeded(this, msg)) {
                    ChatPresenter.openChat(activity, null, GroupInfo.from(((GroupCreate.Response) msg.obj).getGroup()));
                    activity.finish();
                }
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }

    private void showFriends() {
        List<String[]> rows = new ArrayList<>();
        for (UserInfo friend : friends) {
            // The second column holds the chosen label for selected friends and an empty string
            // otherwise.
            rows.add(new String[]{friend.getNickname(), chosen.contains(friend.getUid()) ? getString(R.string.chosen) : ""});
        }
        createView.setRows(rows);
    }
}
