package com.ixdevex.uplive.feed.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A post the user is publishing from this phone, handed to the feed screens.
 */
public class FeedPublishLocalModel implements Parcelable {

    public FeedPublishLocalModel() {
    }

    protected FeedPublishLocalModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
