/*
 * The chat with one user, whose uid from the fragment's arguments is given to ChatManager. When
 * loaded messages bring a nickname different from the one held, a UserInfoUpdateEvent is posted;
 * subscribers, this manager among them when it is registered, take the new info, and this one sets
 * the title from it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixdevex.base.BaseFragment;
import com.ixdevex.uplive.chat.model.UserInfo;
import com.ixdevex.uplive.chat.model.event.UserInfoUpdateEvent;
import com.ixdevex.uplive.proto.ChatMessages;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The chat with one user (the fragment's KEY_USER_INFO); the title is their nickname.
 */
public class UserChatManager extends ChatManager {

    private UserInfo userInfo;

    public UserChatManager(BaseFragment fragment, LayoutInflater inflater, ViewGroup container) {
        // The argument is read inline because the super call must come first; it must hold a
        // UserInfo or the getUid call throws.
        super(fragment, inflater, container, ((UserInfo) fragment.getArguments().getParcelable("KEY_USER_INFO")).getUid(), 0);
        userInfo = fragment.getArguments().getParcelable("KEY_USER_INFO");
        activity.setTitle(userInfo.getNickname());
    }

    @Override
    void onLoaded(ChatMessages.Response response) {
        // Only the nickname is compared, so a change in other fields posts nothing.
        if (!response.getUser().getNickname().equals(userInfo.getNickname())) {
            EventBusHub.post(new UserInfoUpdateEvent(UserInfo.from(response.getUser())));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoUpdateEvent event) {
        // Events about other users are ignored; uids are compared with equals.
        if (event.getUserInfo().getUid().equals(userInfo.getUid())) {
            userInfo = event.getUserInfo();
            activity.setTitle(userInfo.getNickname());
        }
    }
}
