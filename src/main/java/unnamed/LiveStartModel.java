/*
 * Extends AnchorStartModel with paid-room, recording and voice flags and a fee. All four are
 * private with getter and setter pairs and start as false or 0.
 */
package unnamed;

public class LiveStartModel extends AnchorStartModel {
    private boolean paidRoom;
    /**
     * Stored apart from paidRoom; nothing here ties a non-zero fee to paidRoom being true.
     */
    private long fee;
    private boolean recording;
    private boolean voiceFlag;

    public boolean isPaidRoom() {
        return paidRoom;
    }

    public void setVoiceFlag(boolean voiceFlag) {
        this.voiceFlag = voiceFlag;
    }

    public boolean isVoiceFlag() {
        return voiceFlag;
    }

    public void setPaidRoom(boolean paidRoom) {
        this.paidRoom = paidRoom;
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
}
