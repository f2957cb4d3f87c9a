/*
 * Shows a group's settings as four fixed rows: name, member count, remove members and leave group.
 * The row index in MSG_ITEM picks the action. Row 0 opens the rename screen, row 1 the member list
 * in add mode, and row 2 the same list in delete mode. Row 3 confirms and then sends a GroupUpdate
 * that removes the current user's uid. On success a GroupEditCloseEvent is posted. updateGroupInfo
 * replaces the local copy when the event's group id matches and redraws the rows.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.group.edit.changename.GroupChangeNameActivity;
import com.ixdevex.uplive.chat.group.edit.memberlist.GroupMemberListActivity;
import com.ixdevex.uplive.chat.model.GroupEditCloseEvent;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.GroupInfoUpdateEvent;
import com.ixdevex.uplive.proto.GroupUpdate;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's settings (the intent's KEY_GROUP_INFO): its name, its members, removing members and
 * leaving the group.
 */
public class GroupEditManager extends ComponentManager {

    static final int MSG_LEFT = 20371;
    private final ChatPageView editView;
    /**
     * This field is not final, because updateGroupInfo replaces it.
     */
    private GroupInfo groupInfo;

    public GroupEditManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        groupInfo = activity.getIntent().getParcelableExtra("KEY_GROUP_INFO");
        editView = new ChatPageView(this, inflater, container, 0, 0);
        attachView(editView);
        show();
    }

    /**
     * An event for another group id is ignored, and the rows stay as they are.
     */
    public void updateGroupInfo(GroupInfoUpdateEvent event) {
        if (event.getGroupInfo().getGroupId() == groupInfo.getGroupId()) {
            groupInfo = event.getGroupInfo();
            show();
        }
    }

    /**
     * handleMessage relies on this row order through arg1 indices 0 to 3; reordering these rows
     * changes what each tap does.
     */
    private void show() {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{getString(R.string.group_name), groupInfo.getName()});
        rows.add(new String[]{getString(R.string.group_members), String.valueOf(groupInfo.getMembers().size())});
        rows.add(new String[]{getString(R.string.remove_members), ""});
        rows.add(new String[]{getString(R.string.leave_group), ""});
        editView.setRows(rows);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ChatPageView.MSG_ITEM:
                Bundle extras = new Bundle();
                extras.putParcelable("KEY_GROUP_INFO", groupInfo);
                // The extras are built for every tap. KEY_IS_DELETE is true only for row 2, and
                // row 3 does not use the extras.
                extras.putBoolean(GroupMemberListActivity.KEY_IS_DELETE, msg.arg1 == 2);
                if (msg.arg1 == 0) {
                    Navigator.startActivity(activity, GroupChangeNameActivity.class, extras);
                } else if (msg.arg1 < 3) {
                    Navigator.startActivity(activity, GroupMemberListActivity.class, extras);
                } else {
                    showConfirmDialog(0, R.string.leave_group_confirm, R.string.cancel, R.string.leave_group, null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the current user's uid is removed, and the group id is read
                            // from groupInfo when the button is clicked.
                            ChatPresenter.call(GroupEditManager.this, MSG_LEFT, "GroupUpdate", GroupUpdate.Request.newBuilder()
                                    .setGroupId(groupInfo.getGroupId()).addRemoveUids(AppConfig.getUid()).build(), GroupUpdate.Response.parser());
                        }
                    });
                }
                break;
            case MSG_LEFT:
                if (ChatPresenter.succeeded(this, msg)) {
                    // The event carries no group id; GroupChatManager finishes on it, which closes
                    // the group's chat after the user leaves.
                    EventBusHub.post(new GroupEditCloseEvent());
                }
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }
}
