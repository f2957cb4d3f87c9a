package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.google.protobuf.Descriptors;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.ixdevex.uplive.chat.chat.ChatActivity;
import com.ixdevex.uplive.chat.model.GroupInfo;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.proto.FriendList;
import com.ixdevex.uplive.proto.ResultResponse;

/**
 * The chat screens' server calls: each answer reaches the manager as the message what with the
 * answer as obj; a call that fails sends 10000.
 */
public final class ChatPresenter {

    private ChatPresenter() {
    }

    public static <T extends com.google.protobuf.Message> void call(final ComponentManager manager, final int what, String command,
                                                                    MessageLite request, Parser<T> parser) {
        NetworkManager.post(manager, command, request, parser, new NetworkManager.Callback<T>() {
            @Override
            public void onResponse(T response) {
                manager.sendMessage(manager.obtainMessage(what, response));
            }

            @Override
            public void onFailure(Exception e) {
                manager.sendEmptyMessage(10000);
            }
        });
    }

    /** Loads the friend list, whose answer FriendListModel reads. */
    public static void loadFriends(ComponentManager manager, int what) {
        call(manager, what, "FriendList", FriendList.Request.getDefaultInstance(), FriendList.Response.parser());
    }

    /**
     * Whether the answer in msg is a success; if not, tells the user why.
     */
    public static boolean succeeded(ComponentManager manager, Message msg) {
        if (msg.what == 10000) {
            manager.showToast(R.string.pull_to_refresh_network_error_label);
            return false;
        }
        com.google.protobuf.Message answer = (com.google.protobuf.Message) msg.obj;
        Descriptors.FieldDescriptor field = answer.getDescriptorForType().findFieldByName("code");
        ResultResponse.Code code = ResultResponse.Code.valueOf((Descriptors.EnumValueDescriptor) answer.getField(field));
        if (code == ResultResponse.Code.SC_SUCCESS) {
            return true;
        }
        manager.showToast(code == ResultResponse.Code.SC_FRIEND_ALREADY ? R.string.toast_friend_already
                : code == ResultResponse.Code.SC_GROUP_NOT_MEMBER ? R.string.toast_not_group_member : AccountPresenter.messageFor(code));
        return false;
    }

    /** Opens the chat with the user, or else with the group. */
    public static void openChat(Activity activity, UserInfo user, GroupInfo group) {
        Intent intent = new Intent(activity, ChatActivity.class);
        if (user != null) {
            intent.putExtra("KEY_USER_INFO", user);
        } else {
            intent.putExtra("KEY_GROUP_INFO", group);
        }
        activity.startActivity(intent);
    }
}
