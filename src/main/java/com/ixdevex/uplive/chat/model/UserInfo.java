/*
 * Holds one chat user, made from the server's protobuf user by from() or read back from a Parcel.
 * The Parcel holds the uid as a long and then the nickname, and writeToParcel and CREATOR must
 * keep that order.
 */
package com.ixdevex.uplive.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.uplive.proto.ChatCommon;

/**
 * A user as the chat screens show them: uid and nickname.
 */
public class UserInfo implements Parcelable {

    private final Long uid;
    private final String nickname;

    public UserInfo(Long uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public static UserInfo from(ChatCommon.User user) {
        return new UserInfo(user.getUid(), user.getNickname());
    }

    public Long getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nickname);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: the uid first, boxed into a Long, then the
            // nickname.
            return new UserInfo(in.readLong(), in.readString());
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
