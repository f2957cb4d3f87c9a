/*
 * Reloads the user's groups with a GroupList request on every onResume. It refills groups in
 * place, notifies the adapter and toggles the empty text. The adapter binds rows by position. Each
 * row gets a RecyclerView of identical avatar images, one per member, laid out by
 * GroupAvatarLayoutManager. A row tap opens the chat for groups.get(arg1), and the header opens
 * group creation.
 */
package unnamed;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.group.create.GroupCreateActivity;
import com.ixdevex.uplive.chat.group.list.groupavatar.GroupAvatarLayoutManager;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.proto.ChatCommon;
import com.ixdevex.uplive.proto.GroupList;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's groups, each with its members' avatars combined into one; tapping a group opens its
 * chat, the button over them creates a group.
 */
public class GroupListManager extends ComponentManager {

    static final int MSG_LOADED = 20351;
    private final ChatPageView groupView;
    /**
     * The ArrayAdapter holds this same list instance, so clearing and refilling it and then
     * calling notifyDataSetChanged updates the rows without a new adapter.
     */
    private final List<GroupInfo> groups = new ArrayList<>();
    private final ArrayAdapter<GroupInfo> adapter;

    public GroupListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        groupView = new ChatPageView(this, inflater, container, 0, 0, R.string.create_group);
        groupView.emptyText = R.string.groups_empty;
        // R.id.group_name is the adapter's text view. super.getView first fills it from the item's
        // toString, and then the group's name overwrites it.
        adapter = new ArrayAdapter<GroupInfo>(activity, R.layout.item_group_list, R.id.group_name, groups) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.group_name)).setText(groups.get(position).getName());
                RecyclerView avatars = row.findViewById(R.id.group_avatars);
                // A fresh layout manager and adapter are set on every bind, including recycled
                // rows, so the avatar count always matches this position's members.
                avatars.setLayoutManager(new GroupAvatarLayoutManager());
                avatars.setAdapter(new AvatarAdapter(groups.get(position).getMembers().size()));
                return row;
            }
        };
        groupView.list.setAdapter(adapter);
        attachView(groupView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs in onResume rather than in the constructor, so returning from the create
        // screen or a chat shows a fresh list.
        ChatPresenter.call(this, MSG_LOADED, "GroupList", GroupList.Request.getDefaultInstance(), GroupList.Response.parser());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADED:
                if (ChatPresenter.succeeded(this, msg)) {
                    // Clearing before the refill keeps repeated resumes from duplicating groups.
                    groups.clear();
                    for (ChatCommon.Group group : ((GroupList.Response) msg.obj).getGroupsList()) {
                        groups.add(GroupInfo.from(group));
                    }
                    adapter.notifyDataSetChanged();
                    // The empty text is shown only when the reply lists no groups.
                    groupView.showEmpty(groups.isEmpty());
                }
                break;
            case ChatPageView.MSG_ITEM:
                ChatPresenter.openChat(activity, null, groups.get(msg.arg1));
                break;
            case ChatPageView.MSG_HEADER:
                Navigator.startActivity(activity, GroupCreateActivity.class);
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }

    /** One avatar per member. */
    private static class AvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * The count is fixed at construction, one per member; a group of 4 shows 4 images.
         */
        private final int count;

        AvatarAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView avatar = new ImageView(parent.getContext());
            avatar.setImageResource(R.drawable.chat_avatar);
            avatar.setScaleType(ImageView.ScaleType.FIT_XY);
            return new RecyclerView.ViewHolder(avatar) {
            };
        }

        /**
         * Nothing is bound, because every avatar shows the same drawable set in
         * onCreateViewHolder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
