/*
 * Holds one chat group, built from the server's protobuf group by from() or rebuilt from a Parcel,
 * so it can travel between screens. writeToParcel and CREATOR must keep the same field order: the
 * id, then the name, then the members as a typed list of UserInfo.
 */
package com.ixdevex.uplive.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.uplive.proto.ChatCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat group: its id, name and members.
 */
public class GroupInfo implements Parcelable {

    private final long groupId;
    private final String name;
    private final List<UserInfo> members;

    public GroupInfo(long groupId, String name, List<UserInfo> members) {
        this.groupId = groupId;
        this.name = name;
        this.members = members;
    }

    /**
     * Converts each protobuf member with UserInfo.from and keeps the server's order; a group with
     * no members gives an empty list.
     */
    public static GroupInfo from(ChatCommon.Group group) {
        List<UserInfo> members = new ArrayList<>();
        for (ChatCommon.User user : group.getMembersList()) {
            members.add(UserInfo.from(user));
        }
        return new GroupInfo(group.getGroupId(), group.getName(), members);
    }

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the list this group holds, not a copy.
     */
    public List<UserInfo> getMembers() {
        return members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(groupId);
        dest.writeString(name);
        dest.writeTypedList(members);
    }

    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in.readLong(), in.readString(), in.createTypedArrayList(UserInfo.CREATOR));
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };
}
