/*
 * Parcelable holder of one photo address; ProfileModel builds one for each photo the server sends
 * and uses the first as the avatar.
 */
package com.ixdevex.uplive.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo of a user's, by its address.
 */
public class PhotoModel implements Parcelable {

    public String url;

    public PhotoModel(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            // The only field is written and read as a single string, so a null url survives the
            // round trip.
            return new PhotoModel(in.readString());
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
