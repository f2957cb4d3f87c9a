/*
 * Runs the chats tab on a ChatPageView with two header buttons and no input bar. Each resume
 * fetches the conversation list through ChatPresenter, and the reply fills conversations and
 * builds one title/last-text row per entry. A row tap looks up its conversation by position. A
 * header tap switches between the list and the friend-list fragment, which is added into the page
 * the first time it is shown.
 */
package unnamed;

import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.friendslists.FriendListFragment;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.chat.nc.BaseNotificationCenterFragment;
import com.ixdevex.uplive.proto.ChatCommon;
import com.ixdevex.uplive.proto.ChatList;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre (the home's chats tab). Its pages, by their titles over them: the
 * conversations, the latest first, each opening its chat; and the friend list.
 */
public class ChatListManager extends ComponentManager {

    /**
     * Request code for the list reply, routed back to handleMessage as msg.what.
     */
    static final int MSG_LOADED = 20321;
    private final ChatPageView chatView;
    private final FriendListFragment friendPage = new FriendListFragment();
    /**
     * Kept in the same order as the rows shown, so a row's position indexes this list.
     */
    private final List<ChatCommon.Conversation> conversations = new ArrayList<>();

    public ChatListManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        super(fragment, inflater, container);
        chatView = new ChatPageView(this, inflater, container, 0, 0,
                ((BaseNotificationCenterFragment) fragment).getTitleId(), friendPage.getTitleId());
        chatView.emptyText = R.string.chat_list_empty;
        attachView(chatView);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatPresenter.call(this, MSG_LOADED, "ChatList", ChatList.Request.getDefaultInstance(), ChatList.Response.parser());
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADED:
                if (ChatPresenter.succeeded(this, msg)) {
                    // Clearing before adding replaces the previous list rather than growing it.
                    conversations.clear();
                    conversations.addAll(((ChatList.Response) msg.obj).getConversationsList());
                    List<String[]> rows = new ArrayList<>();
                    for (ChatCommon.Conversation conversation : conversations) {
                        // A group conversation shows the group name; any other shows the user's
                        // nickname.
                        rows.add(new String[]{conversation.hasGroup() ? conversation.getGroup().getName()
                                : conversation.getUser().getNickname(), conversation.getLastText()});
                    }
                    chatView.setRows(rows);
                }
                break;
            case ChatPageView.MSG_ITEM:
                ChatCommon.Conversation conversation = conversations.get(msg.arg1);
                // For a group conversation the user is passed as null. The group info is passed
                // either way.
                ChatPresenter.openChat(activity, conversation.hasGroup() ? null : UserInfo.from(conversation.getUser()),
                        GroupInfo.from(conversation.getGroup()));
                break;
            case ChatPageView.MSG_HEADER:
                showPage(msg.arg1);
                break;
            case 10000:
                // Message 10000 is handed to ChatPresenter.succeeded only for what that call does
                // with it; the boolean result is not used.
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }

    /** Shows the conversations (0) or the friend list (1). */
    private void showPage(int page) {
        // Page 0 shows the conversations container and page 1 the friends frame; any other value
        // hides both.
        chatView.getView().findViewById(R.id.page_container).setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        chatView.getView().findViewById(R.id.page_friends).setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
        // The fragment is added on its first showing and afterwards only shown or hidden, so it is
        // not recreated on each switch.
        if (page == 1 && !friendPage.isAdded()) {
            transaction.add(R.id.page_friends, friendPage);
        } else if (page == 1) {
            transaction.show(friendPage);
        } else if (friendPage.isAdded()) {
            transaction.hide(friendPage);
        }
        // The transaction is committed even when it has no operation, for example page 0 before
        // the friend page was ever added.
        transaction.commit();
    }
}
