/*
 * Holds a chatroom user list of RoomCommonUserlist.ChatroomUserInfo messages and a people count.
 * It can convert that list into Constant.UserInfo messages for the chatroom side.
 */
package unnamed;

import com.ixdevex.garuda.chatroom.proto.Constant;
import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.proto.RoomCommonUserlist;

import java.util.ArrayList;
import java.util.List;

public class ChatroomUsersModel extends ResponseBaseModel {

    public long peoples;

    public List<RoomCommonUserlist.ChatroomUserInfo> chatroomUsers;

    /**
     * Builds a new list on each call, so changes to the result never reach chatroomUsers. When
     * ListUtil.isNotEmpty reports the source list empty, the result is an empty list rather than
     * null.
     */
    public List<Constant.UserInfo> getUserInfos() {
        List<Constant.UserInfo> userInfos = new ArrayList<>();
        if (ListUtil.isNotEmpty(getChatroomUsers())) {
            Constant.UserInfo userInfo;
            for (RoomCommonUserlist.ChatroomUserInfo cUser : getChatroomUsers()) {
                // Copies eleven fields one to one. The type goes through setUTypeValue, so the int
                // from getUType is stored as the enum's number. Any field not set here keeps its
                // protobuf default in the result.
                userInfo = Constant.UserInfo.newBuilder()
                        .setLabelHighest(cUser.getLabelHighest())
                        .setOfficialAuth(cUser.getOfficialAuth())
                        .setUId(cUser.getUId())
                        .setQualityAuth(cUser.getQualityAuth())
                        .setUserGrade(cUser.getUserGrade())
                        .setAcceptLanguage(cUser.getAcceptLanguage())
                        .setUserIcon(cUser.getUserIcon())
                        .addAllUserLabels(cUser.getUserLabelsList())
                        .setVip(cUser.getVip())
                        .setUTypeValue(cUser.getUType())
                        .setUserSex(cUser.getUserSex())
                        .build();
                userInfos.add(userInfo);
            }
        }
        return userInfos;
    }

    public List<RoomCommonUserlist.ChatroomUserInfo> getChatroomUsers() {
        return chatroomUsers;
    }

    public void setChatroomUsers(List<RoomCommonUserlist.ChatroomUserInfo> chatroomUsers) {
        this.chatroomUsers = chatroomUsers;
    }

    public long getPeoples() {
        return peoples;
    }

    public void setPeoples(long peoples) {
        this.peoples = peoples;
    }
}
