/*
 * Holds one user's info within a room, built from either a LiveListModel or a RoomInfoModel. The
 * two constructors fill different subsets: the list model gives the name and avatar, while the
 * room model gives the recording flag and fee.
 */
package unnamed;

import com.ixdevex.uplive.live.model.RoomInfoModel;
import com.ixdevex.uplive.model.db.LiveListModel;

/**
 * 房间内用户业务信息
 */
public class RoomUserInfo {
    private long roomId;
    private long uid;
    private String userName;
    private String avatar;
    private boolean recording;
    private long fee;
    private boolean voiceFlag;

    public RoomUserInfo() {
    }

    /**
     * A null model leaves every field at its default. roomId is copied only when the boxed
     * getRoomId is not null, which keeps unboxing into setRoomId from throwing; otherwise it stays
     * 0.
     */
    public RoomUserInfo(LiveListModel model) {
        if (model != null) {
            if (model.getRoomId() != null) {
                setRoomId(model.getRoomId());
            }
            setUid(model.getUid());
            setUserName(model.getUsername());
            setAvatar(model.getAvatar());
            setVoiceFlag(model.isVoiceFlag());
        }
    }

    public void setVoiceFlag(boolean voiceFlag) {
        this.voiceFlag = voiceFlag;
    }

    public boolean isVoiceFlag() {
        return voiceFlag;
    }

    public long getFee() {
        return fee;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    /**
     * There is no null check here, so a null info throws NullPointerException at the first call.
     * userName and avatar stay null on this path.
     */
    public RoomUserInfo(RoomInfoModel info) {
        setRoomId(info.getRoomId());
        setUid(info.getUid());
        setRecording(info.isRecording());
        setFee(info.getFee());
        setVoiceFlag(info.isVoiceFlag());
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
