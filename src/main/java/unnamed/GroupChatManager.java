/*
 * Runs a ChatManager chat for the group taken from the fragment arguments and keeps a local copy
 * in groupInfo. That copy is replaced by any GroupInfoUpdateEvent with the same group id, and the
 * title follows it. onLoaded compares the server's group with the copy and posts an update event
 * when they differ; that event comes back through onEvent. A header tap opens GroupEditActivity
 * with the current copy, and a GroupEditCloseEvent finishes this activity too.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.group.edit.GroupEditActivity;
import com.ixdevex.uplive.chat.model.GroupEditCloseEvent;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.GroupInfoUpdateEvent;
import com.ixdevex.uplive.proto.ChatMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat in a group (the fragment's KEY_GROUP_INFO); the title is the group's name, and a
 * button opens the group's settings. It closes when the user leaves the group.
 */
public class GroupChatManager extends ChatManager {

    private GroupInfo groupInfo;

    public GroupChatManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        // The argument is read once inline, because the super call must come first, and then read
        // again and stored below.
        super(fragment, inflater, container, 0, ((GroupInfo) fragment.getArguments().getParcelable("KEY_GROUP_INFO")).getGroupId(),
                R.string.group_settings);
        groupInfo = fragment.getArguments().getParcelable("KEY_GROUP_INFO");
        activity.setTitle(groupInfo.getName());
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the header tap is handled here; every other message goes to ChatManager.
        if (msg.what == ChatPageView.MSG_HEADER) {
            Bundle extras = new Bundle();
            extras.putParcelable("KEY_GROUP_INFO", groupInfo);
            Navigator.startActivity(activity, GroupEditActivity.class, extras);
        } else {
            super.handleMessage(msg);
        }
    }

    @Override
    void onLoaded(ChatMessages.Response response) {
        GroupInfo now = GroupInfo.from(response.getGroup());
        // Only the name and the member count are compared. Swapping one member for another keeps a
        // count of 5 at 5, so no event is posted.
        if (!now.getName().equals(groupInfo.getName()) || now.getMembers().size() != groupInfo.getMembers().size()) {
            EventBusHub.post(new GroupInfoUpdateEvent(now));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupInfoUpdateEvent event) {
        // Events for other groups are ignored by comparing ids.
        if (event.getGroupInfo().getGroupId() == groupInfo.getGroupId()) {
            groupInfo = event.getGroupInfo();
            activity.setTitle(groupInfo.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupEditCloseEvent event) {
        // GroupEditCloseEvent carries no group id, so any such event finishes this chat.
        activity.finish();
    }
}
