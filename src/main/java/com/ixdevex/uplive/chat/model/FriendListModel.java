package com.ixdevex.uplive.chat.model;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.ChatCommon;
import com.ixdevex.uplive.proto.FriendList;

import java.util.ArrayList;
import java.util.List;

/**
 * The friend list as the server gave it: friends, the friend requests sent to the user and the
 * VIP service users.
 */
public class FriendListModel extends ResponseBaseModel {

    public final List<UserInfo> friends = new ArrayList<>();
    public final List<UserInfo> requests = new ArrayList<>();
    public final List<UserInfo> vipServiceUsers = new ArrayList<>();

    public FriendListModel(FriendList.Response response) {
        code = response.getCode();
        add(friends, response.getFriendsList());
        add(requests, response.getRequestsList());
        add(vipServiceUsers, response.getVipServiceUsersList());
    }

    private static void add(List<UserInfo> to, List<ChatCommon.User> users) {
        for (ChatCommon.User user : users) {
            to.add(UserInfo.from(user));
        }
    }
}
