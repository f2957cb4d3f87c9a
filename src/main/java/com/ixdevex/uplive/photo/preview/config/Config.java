/*
 * Carries photo picker and preview settings as a Parcelable: a maximum count, a title, the
 * selected index, a camera flag, path and photo lists, an image path and a chat type. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together.
 */
package com.ixdevex.uplive.photo.preview.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.uplive.model.user.PhotoModel;

import java.util.List;

public class Config implements Parcelable {
    /**
     * 单选
     */
    public static final int MODE_SINGLE = 0x00000001;
    /**
     * 多选
     */
    public static final int MODE_MULTI = 0x00000002;

    /**
     * 单选
     */
    public static final int TYPE_SINGLE = 0x00000001;
    /**
     * 多选
     */
    public static final int TYPE_MULTI = 0x00000002;
    public long timestamp;
    /**
     * 最大数
     */
    public int maxCount;
    public String title;
    /**
     * 当前选中position
     */
    public int selectedIndex;
    /**
     * 是否显示摄像头
     */
    public boolean showCamera;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList, so after unparceling it
     * is an ArrayList; null goes in and comes back out as null.
     */
    public List<String> pathList;
    /**
     * Sent with writeTypedList and rebuilt through PhotoModel.CREATOR, so each element must be a
     * parcelable PhotoModel.
     */
    public List<PhotoModel> photos;
    public String imagePath;
    public int chatType;

    public Config() {
    }

    /**
     * The read order is long, int, int, byte, string, string list, typed list, string, int,
     * matching writeToParcel. A new field must go in the same slot in both methods, or every later
     * field reads the wrong bytes.
     */
    protected Config(Parcel in) {
        timestamp = in.readLong();
        maxCount = in.readInt();
        selectedIndex = in.readInt();
        // showCamera travels as one byte: true is written as 1 and false as 0, and any non-zero
        // byte reads back as true.
        showCamera = in.readByte() != 0;
        title = in.readString();
        pathList = in.createStringArrayList();
        photos = in.createTypedArrayList(PhotoModel.CREATOR);
        imagePath = in.readString();
        chatType = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild a Config from a Parcel, for example when one is
     * passed as an Intent extra.
     */
    public static final Creator<Config> CREATOR = new Creator<Config>() {
        @Override
        public Config createFromParcel(Parcel in) {
            return new Config(in);
        }

        @Override
        public Config[] newArray(int size) {
            return new Config[size];
        }
    };

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getChatType() {
        return chatType;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeInt(maxCount);
        dest.writeInt(selectedIndex);
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeString(title);
        dest.writeStringList(pathList);
        dest.writeTypedList(photos);
        dest.writeString(imagePath);
        dest.writeInt(chatType);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public void setPathList(List<String> pathList) {
        this.pathList = pathList;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
