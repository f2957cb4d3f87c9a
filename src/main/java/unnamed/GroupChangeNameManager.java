/*
 * Shows one input prefilled with the group's current name and a save action; saving sends a
 * GroupUpdate request with only the group id and the new name. The reply comes back as MSG_SAVED
 * to handleMessage. On success, the returned group is posted as a GroupInfoUpdateEvent, so
 * subscribers such as GroupChatManager retitle, and then the screen finishes.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.GroupInfoUpdateEvent;
import com.ixdevex.uplive.proto.GroupUpdate;

/**
 * Renaming a group (the intent's KEY_GROUP_INFO).
 */
public class GroupChangeNameManager extends ComponentManager {

    static final int MSG_SAVED = 20381;
    private final ChatPageView nameView;
    private final GroupInfo groupInfo;

    public GroupChangeNameManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        // The intent must carry this extra, because the constructor uses groupInfo two lines later
        // to prefill the input.
        groupInfo = activity.getIntent().getParcelableExtra("KEY_GROUP_INFO");
        nameView = new ChatPageView(this, inflater, container, R.string.group_name, R.string.save);
        nameView.setInput(groupInfo.getName());
        attachView(nameView);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ChatPageView.MSG_ACTION:
                // Only an empty name is refused; a name of only spaces passes this check and is
                // sent.
                if (nameView.getInput().isEmpty()) {
                    showToast(R.string.toast_enter_group_name);
                } else {
                    // The group is built from the reply rather than from the local copy, so the
                    // event carries whatever the server stored.
                    ChatPresenter.call(this, MSG_SAVED, "GroupUpdate", GroupUpdate.Request.newBuilder().setGroupId(groupInfo.getGroupId())
                            .setName(nameView.getInput()).build(), GroupUpdate.Response.parser());
                }
                break;
            case MSG_SAVED:
                if (ChatPresenter.succeeded(this, msg)) {
                    EventBusHub.post(new GroupInfoUpdateEvent(GroupInfo.from(((GroupUpdate.Response) msg.obj).getGroup())));
                    activity.finish();
                }
                break;
            // The boolean from succeeded is discarded for message 10000; nothing else happens
            // here.
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }
}
