/*
 * Wraps one protobuf feed post together with the view type a list gives it, and reads the post's
 * video and topic from it. It crosses a Parcel as the post's serialized bytes followed by the view
 * type, and the reading constructor must take them in that order.
 */
package com.ixdevex.uplive.feed.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ixdevex.uplive.model.json.BannerModel;
import com.ixdevex.uplive.proto.DynamicTopicOuterClass;
import com.ixdevex.uplive.proto.Feed;

import java.util.Collections;
import java.util.List;

/**
 * A post of the feed as the server sent it, with the kind of view that shows it.
 */
public class FeedInfoModel implements Parcelable {

    /**
     * Starts as the empty default post, so a model made with the no-argument constructor answers
     * every getter without a null post.
     */
    private Feed.Post post = Feed.Post.getDefaultInstance();
    private int viewType;

    public FeedInfoModel() {
    }

    public FeedInfoModel(Feed.Post post) {
        this.post = post;
    }

    protected FeedInfoModel(Parcel in) {
        try {
            post = Feed.Post.parseFrom(in.createByteArray());
        } catch (InvalidProtocolBufferException e) {
            // Bytes that don't parse as a post surface as an IllegalArgumentException, since
            // createFromParcel cannot throw a checked exception.
            throw new IllegalArgumentException(e);
        }
        viewType = in.readInt();
    }

    public Feed.Post getPost() {
        return post;
    }

    public void setPost(Feed.Post post) {
        this.post = post;
    }

    public long getRid() {
        return post.getRid();
    }

    /** The post's video, or null for a post of photos or text. */
    public Feed.Media getVideo() {
        // Returns the first media of type 2, scanning in the post's order.
        for (Feed.Media media : post.getMediaList()) {
            if (media.getType() == 2) {
                return media;
            }
        }
        return null;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Gives the same value as getViewType.
     */
    public int getViewTypeForVideo() {
        return viewType;
    }

    public DynamicTopicOuterClass.DynamicTopic getTopic() {
        return post.hasTopic() ? post.getTopic() : null;
    }

    public List<DynamicTopicOuterClass.DynamicTopic> getTopics() {
        // Holds at most one topic, the post's own, and both lists are immutable.
        return post.hasTopic() ? Collections.singletonList(post.getTopic()) : Collections.<DynamicTopicOuterClass.DynamicTopic>emptyList();
    }

    public List<BannerModel> getBannerInfos() {
        return Collections.emptyList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(post.toByteArray());
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeedInfoModel> CREATOR = new Creator<FeedInfoModel>() {
        @Override
        public FeedInfoModel createFromParcel(Parcel in) {
            return new FeedInfoModel(in);
        }

        @Override
        public FeedInfoModel[] newArray(int size) {
            return new FeedInfoModel[size];
        }
    };
}
