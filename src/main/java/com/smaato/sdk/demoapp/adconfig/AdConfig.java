/*
 * Holds a display name and an ad space id and moves them between screens as a Parcelable.
 * writeToParcel writes the name and then the id, and the protected Parcel constructor reads them
 * back in that same order. Subclasses extend the parcel by writing their own fields after calling
 * super.
 */
package com.smaato.sdk.demoapp.adconfig;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

/**
 * A named ad space; two configs with the same name and ad space id are the same config.
 */
public class AdConfig implements Parcelable {

    public static final Creator<AdConfig> CREATOR = new Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            return new AdConfig(in);
        }

        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };

    @NonNull
    public final String name;
    @NonNull
    public final String adSpaceId;

    public AdConfig(@NonNull String name, @NonNull String adSpaceId) {
        this.name = name;
        this.adSpaceId = adSpaceId;
    }

    protected AdConfig(@NonNull Parcel in) {
        name = in.readString();
        adSpaceId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(adSpaceId);
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdConfig)) return false;
        AdConfig config = (AdConfig) obj;
        // Both fields are @NonNull, so they are dereferenced without null checks; hashCode hashes
        // the same two fields that equals compares.
        return name.equals(config.name) && adSpaceId.equals(config.adSpaceId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new String[]{name, adSpaceId});
    }
}
