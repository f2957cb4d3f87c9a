package com.ixdevex.uplive.chat.model.event;

import com.ixdevex.uplive.chat.model.UserInfo;

/**
 * A user's details have changed (the server gave a new nickname).
 */
public class UserInfoUpdateEvent {

    private final UserInfo userInfo;

    public UserInfoUpdateEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
