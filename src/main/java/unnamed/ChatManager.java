/*
 * Base for a chat screen with one user or group. MSG_POLL asks the server for messages after
 * lastId. MSG_MESSAGES appends the new ones and schedules the next poll after POLL_INTERVAL. The
 * action button sends the typed text, and a successful send polls at once. Polling starts on each
 * resume, and subclasses get every successful reply through onLoaded.
 */
package unnamed;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.proto.ChatCommon;
import com.ixdevex.uplive.proto.ChatMessages;
import com.ixdevex.uplive.proto.ChatSend;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with a user (uid) or a group (groupId): shows its messages, asks the server for new ones
 * every few seconds while the screen is open, and sends what the user types.
 */
public abstract class ChatManager extends ComponentManager {

    static final int MSG_MESSAGES = 20311;
    static final int MSG_SENT = 20312;
    static final int MSG_POLL = 20313;
    /**
     * Milliseconds between a successful reply and the next poll.
     */
    static final long POLL_INTERVAL = 3000;

    public final ChatPageView chatView;
    private final long uid;
    private final long groupId;
    private final List<String[]> lines = new ArrayList<>();
    /**
     * Highest message id added so far. It starts at 0 and only grows, so each poll asks for what
     * came after it.
     */
    private long lastId;

    ChatManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container, long uid, long groupId, int... header) {
        super(fragment, inflater, container);
        this.uid = uid;
        this.groupId = groupId;
        chatView = new ChatPageView(this, inflater, container, R.string.hint_message, R.string.send, header);
        // Always-scroll transcript mode keeps the newest rows in view as rows are added.
        chatView.list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        attachView(chatView);
    }

    /** Takes what the server says the user or group is now. */
    abstract void onLoaded(ChatMessages.Response response);

    @Override
    public void onResume() {
        super.onResume();
        sendEmptyMessage(MSG_POLL);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case ChatPageView.MSG_ACTION:
                // The input is trimmed, so blank text sends nothing.
                if (!chatView.getInput().isEmpty()) {
                    ChatPresenter.call(this, MSG_SENT, "ChatSend", ChatSend.Request.newBuilder().setUid(uid).setGroupId(groupId)
                            .setText(chatView.getInput()).build(), ChatSend.Response.parser());
                }
                break;
            case MSG_POLL:
                // Dropping any queued poll first keeps a single delayed poll pending when a resume
                // or a send triggers an extra one.
                removeMessages(MSG_POLL);
                ChatPresenter.call(this, MSG_MESSAGES, "ChatMessages", ChatMessages.Request.newBuilder().setUid(uid).setGroupId(groupId)
                        .setAfterId(lastId).build(), ChatMessages.Response.parser());
                break;
            case MSG_SENT:
                if (ChatPresenter.succeeded(this, msg)) {
                    chatView.setInput("");
                    // The field is cleared and a poll runs at once instead of waiting for the
                    // timer.
                    sendEmptyMessage(MSG_POLL);
                }
                break;
            case MSG_MESSAGES:
                if (ChatPresenter.succeeded(this, msg)) {
                    show((ChatMessages.Response) msg.obj);
                    // The next poll is scheduled only after a successful reply. A failed reply
                    // stops polling until the next resume or send.
                    sendEmptyMessageDelayed(MSG_POLL, POLL_INTERVAL);
                }
                break;
            case 10000:
                ChatPresenter.succeeded(this, msg);
                break;
        }
    }

    private void show(ChatMessages.Response response) {
        for (ChatCommon.ChatMessage message : response.getMessagesList()) {
            // Ids not above lastId are skipped, so a message returned twice is added once. With
            // lastId 5 and ids 4, 6, 7, only 6 and 7 are added and lastId becomes 7.
            if (message.getId() > lastId) {
                lastId = message.getId();
                // The user's own messages are labelled with the chat_me text instead of a
                // nickname.
                lines.add(new String[]{message.getFromUid() == AppConfig.getUid() ? getString(R.string.chat_me) : message.getFromNickname(),
                        message.getText()});
            }
        }
        chatView.setRows(lines);
        // onLoaded runs on every successful reply, even when no new rows were added.
        onLoaded(response);
    }
}
