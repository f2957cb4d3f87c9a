package unnamed;

import com.ixdevex.garuda.chatroom.proto.Constant;

/**
 * A notice a live room gets: what it tells (for a system notice, the SystemNotice) and the user
 * it is about.
 */
public class NoticeMessage {

    private final Object payload;
    private final Constant.UserInfo userInfo;

    public NoticeMessage(Object payload, Constant.UserInfo userInfo) {
        this.payload = payload;
        this.userInfo = userInfo;
    }

    public Object getPayload() {
        return payload;
    }

    public Constant.UserInfo getUserInfo() {
        return userInfo;
    }
}
