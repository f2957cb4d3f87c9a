package com.ixdevex.uplive.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.uplive.proto.LiveList;

/**
 * A live show as the lists show it: its host, room, title and viewers. In a list of users, a
 * user who is not live has no room (roomId null).
 */
public class LiveListModel implements Parcelable {

    private long uid;
    private Long roomId;
    private String username;
    private String avatar;
    private String title;
    private int viewers;
    private String language;
    private String country;
    private boolean voiceFlag;

    public LiveListModel() {
    }

    public LiveListModel(LiveList.LiveInfo info) {
        uid = info.getUid();
        roomId = info.getRoomId() == 0 ? null : info.getRoomId();
        username = info.getUsername();
        title = info.getTitle();
        viewers = info.getViewers();
        language = info.getLanguage();
        country = info.getCountry();
    }

    protected LiveListModel(Parcel in) {
        uid = in.readLong();
        roomId = (Long) in.readValue(Long.class.getClassLoader());
        username = in.readString();
        title = in.readString();
        viewers = in.readInt();
        language = in.readString();
        country = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeValue(roomId);
        dest.writeString(username);
        dest.writeString(title);
        dest.writeInt(viewers);
        dest.writeString(language);
        dest.writeString(country);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveListModel> CREATOR = new Creator<LiveListModel>() {
        @Override
        public LiveListModel createFromParcel(Parcel in) {
            return new LiveListModel(in);
        }

        @Override
        public LiveListModel[] newArray(int size) {
            return new LiveListModel[size];
        }
    };

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getUsername() {
        return username;
    }

    /** Not served yet: the lists show no pictures. */
    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public int getViewers() {
        return viewers;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    /** Whether the show is voice only; the lists serve none yet. */
    public boolean isVoiceFlag() {
        return voiceFlag;
    }

    /** The user's name, as lists of users show it. */
    @Override
    public String toString() {
        return username;
    }
}
