package com.ixdevex.uplive.feed.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.uplive.proto.DynamicTopicOuterClass;

/**
 * A post the user is making and publishing from this phone: the recorded video and its length,
 * the part of it kept (clipStart to clipEnd; all times in ms), the cover, the text and the topic. It is handed to the feed
 * screens, which publish it.
 */
public class FeedPublishLocalModel implements Parcelable {

    public String videoPath;
    public int duration;
    public int clipStart;
    public int clipEnd;
    public String coverPath;
    public String text = "";
    public DynamicTopicOuterClass.DynamicTopic topic;

    public FeedPublishLocalModel(String videoPath, int duration, DynamicTopicOuterClass.DynamicTopic topic) {
        this.videoPath = videoPath;
        this.duration = duration;
        this.clipEnd = duration;
        this.topic = topic;
    }

    protected FeedPublishLocalModel(Parcel in) {
        videoPath = in.readString();
        duration = in.readInt();
        clipStart = in.readInt();
        clipEnd = in.readInt();
        coverPath = in.readString();
        text = in.readString();
        topic = (DynamicTopicOuterClass.DynamicTopic) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoPath);
        dest.writeInt(duration);
        dest.writeInt(clipStart);
        dest.writeInt(clipEnd);
        dest.writeString(coverPath);
        dest.writeString(text);
        dest.writeSerializable(topic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedPublishLocalModel> CREATOR = new Creator<FeedPublishLocalModel>() {
        @Override
        public FeedPublishLocalModel createFromParcel(Parcel in) {
            return new FeedPublishLocalModel(in);
        }

        @Override
        public FeedPublishLocalModel[] newArray(int size) {
            return new FeedPublishLocalModel[size];
        }
    };
}
