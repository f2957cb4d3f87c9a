package com.ixdevex.uplive.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a feed list shows: the hot or the new posts, one user's posts or one topic's.
 */
public class FeedConfig implements Parcelable {

    public static final int TYPE_HOT = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_USER = 2;
    public static final int TYPE_TOPIC = 3;

    public final int type;
    /** The user (TYPE_USER) or the topic (TYPE_TOPIC) whose posts are shown. */
    public final long id;

    public FeedConfig(int type, long id) {
        this.type = type;
        this.id = id;
    }

    protected FeedConfig(Parcel in) {
        this(in.readInt(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeLong(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedConfig> CREATOR = new Creator<FeedConfig>() {
        @Override
        public FeedConfig createFromParcel(Parcel in) {
            return new FeedConfig(in);
        }

        @Override
        public FeedConfig[] newArray(int size) {
            return new FeedConfig[size];
        }
    };
}
