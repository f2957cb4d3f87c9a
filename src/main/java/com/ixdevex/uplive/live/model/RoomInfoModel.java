package com.ixdevex.uplive.live.model;

import com.ixdevex.uplive.model.ResponseBaseModel;
import com.ixdevex.uplive.model.db.LiveListModel;
import com.ixdevex.uplive.proto.RoomEnter;

/**
 * A live room as its viewer enters it: the show, its guardian (empty for none), whether the
 * viewer follows the host, and whether it is recorded or paid.
 */
public class RoomInfoModel extends ResponseBaseModel {

    private final LiveListModel live;
    private final String guardian;
    private final boolean following;
    private final boolean recording;
    private final long fee;

    public RoomInfoModel(RoomEnter.Response response) {
        code = response.getCode();
        live = new LiveListModel(response.getRoom());
        guardian = response.getGuardian();
        following = response.getFollowing();
        recording = response.getRecording();
        fee = response.getFee();
    }

    public LiveListModel getLive() {
        return live;
    }

    public long getRoomId() {
        return live.getRoomId();
    }

    public long getUid() {
        return live.getUid();
    }

    public String getGuardian() {
        return guardian;
    }

    public boolean isFollowing() {
        return following;
    }

    public boolean isRecording() {
        return recording;
    }

    public long getFee() {
        return fee;
    }

    public boolean isVoiceFlag() {
        return live.isVoiceFlag();
    }
}
