/*
 * Holds one ad setup (a display name, a publisher ID and an ad space ID) as an immutable value
 * that can be passed in an Intent as a Parcelable. Two configs are equal when all three strings
 * match. Lists and storage rely on that equality to find an existing entry.
 */
package com.smaato.sdk.demoapp;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import java.util.Arrays;

public class AdConfig implements Parcelable {

    public static final Creator<AdConfig> CREATOR = new Creator<AdConfig>() {
        @NonNull
        @Override
        public AdConfig createFromParcel(@NonNull Parcel in) {
            return new AdConfig(in);
        }

        @NonNull
        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };

    @NonNull
    public final String name;
    @NonNull
    public final String publisherId;
    @NonNull
    public final String adSpaceId;

    public AdConfig(@NonNull String name, @NonNull String publisherId, @NonNull String adSpaceId) {
        this.name = name;
        this.publisherId = publisherId;
        this.adSpaceId = adSpaceId;
    }

    /**
     * Must read the fields in the same order that writeToParcel writes them (name, publisherId,
     * adSpaceId), or the values land in the wrong fields.
     */
    protected AdConfig(@NonNull Parcel in) {
        name = in.readString();
        publisherId = in.readString();
        adSpaceId = in.readString();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(publisherId);
        dest.writeString(adSpaceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AdConfig)) return false;
        AdConfig config = (AdConfig) obj;
        // Compares field by field with String.equals. A config rebuilt from a parcel or from JSON
        // therefore matches the original, which is what indexOf and remove in the callers depend
        // on.
        return name.equals(config.name)
                && publisherId.equals(config.publisherId)
                && adSpaceId.equals(config.adSpaceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the equals and hashCode
        // contract.
        return Arrays.hashCode(new String[] {
                name,
                publisherId,
                adSpaceId
        });
    }
}
