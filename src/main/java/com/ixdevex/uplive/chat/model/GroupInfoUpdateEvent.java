package com.ixdevex.uplive.chat.model;

/**
 * A group's name or members have changed.
 */
public class GroupInfoUpdateEvent {

    private final GroupInfo groupInfo;

    public GroupInfoUpdateEvent(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
