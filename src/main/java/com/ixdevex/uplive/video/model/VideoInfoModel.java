/*
 * Extends the feed item model with a view type, topic and banner data for video lists, and
 * overrides the superclass getters so they return this class's own fields. getViewType and
 * getViewTypeForVideo both return the same viewType. Parceling writes the superclass fields first
 * and then viewType, and the Parcel constructor reads them back in that order through CREATOR.
 */
package com.ixdevex.uplive.video.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixdevex.uplive.feed.model.db.FeedInfoModel;
import com.ixdevex.uplive.model.json.BannerModel;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass;

import java.util.List;

public class VideoInfoModel extends FeedInfoModel {

    private int viewType;
    private DynamicTopicOuterClass.DynamicTopic topic;
    private List<DynamicTopicOuterClass.DynamicTopic> topics;
    private List<BannerModel> bannerInfos;

    /**
     * Constants for viewType values 1 through 6; setViewType accepts any int and does not check it
     * against them.
     */
    public static final int VIEW_TYPE_1 = 1;
    public static final int VIEW_TYPE_2 = 2;
    public static final int VIEW_TYPE_3 = 3;
    public static final int VIEW_TYPE_4 = 4;
    public static final int VIEW_TYPE_5 = 5;
    public static final int VIEW_TYPE_6 = 6;



    public VideoInfoModel() {

    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getViewTypeForVideo() {
        return viewType;
    }

    @Override
    public DynamicTopicOuterClass.DynamicTopic getTopic() {
        return topic;
    }

    public void setTopic(DynamicTopicOuterClass.DynamicTopic topic) {
        this.topic = topic;
    }

    @Override
    public List<DynamicTopicOuterClass.DynamicTopic> getTopics() {
        return topics;
    }

    public void setTopics(List<DynamicTopicOuterClass.DynamicTopic> topics) {
        this.topics = topics;
    }

    @Override
    public List<BannerModel> getBannerInfos() {
        return bannerInfos;
    }

    public void setBannerInfos(List<BannerModel> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }

    public static final Parcelable.Creator<VideoInfoModel> CREATOR = new Parcelable.Creator<VideoInfoModel>() {
        @Override
        public VideoInfoModel createFromParcel(Parcel source) {
            return new VideoInfoModel(source);
        }

        @Override
        public VideoInfoModel[] newArray(int size) {
            return new VideoInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // viewType must be written after super.writeToParcel because the Parcel constructor reads
        // it only after super(in) has consumed the superclass fields.
        dest.writeInt(this.viewType);
    }

    protected VideoInfoModel(Parcel in) {
        super(in);
        this.viewType = in.readInt();
    }
}
