/*
 * Immutable label holding a type, a code and a name, which can travel between Android components
 * in a Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.ixdevex.uplive.live.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label lives are listed under: a language or a country, by its code and name.
 */
public class LanguageLabelModel implements Parcelable {

    public enum LabelType {
        LABEL, COUNTRY
    }

    private final LabelType labelType;
    private final String code;
    private final String name;

    public LanguageLabelModel(LabelType labelType, String code, String name) {
        this.labelType = labelType;
        this.code = code;
        this.name = name;
    }

    protected LanguageLabelModel(Parcel in) {
        // Turns the stored ordinal back into a constant through LabelType.values(), so reordering
        // or removing enum constants misreads parcels written before the change, and an ordinal
        // past the end of the array throws.
        this(LabelType.values()[in.readInt()], in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ordinal goes first, then the code and the name, which is the order the Parcel
        // constructor reads them in.
        dest.writeInt(labelType.ordinal());
        dest.writeString(code);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LanguageLabelModel> CREATOR = new Creator<LanguageLabelModel>() {
        @Override
        public LanguageLabelModel createFromParcel(Parcel in) {
            return new LanguageLabelModel(in);
        }

        @Override
        public LanguageLabelModel[] newArray(int size) {
            return new LanguageLabelModel[size];
        }
    };

    public LabelType getLabelType() {
        return labelType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** The name, as lists show it. */
    @Override
    public String toString() {
        return name;
    }
}
