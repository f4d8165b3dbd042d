/*
 * Parcelable ad configuration that adds a unified-bidding banner size to the base name and ad
 * space id. Equality and hashing cover all three values.
 */
package com.smaato.sdk.demoapp.ub;

import android.os.Parcel;
import android.os.Parcelable;

import com.smaato.sdk.demoapp.adconfig.AdConfig;
import com.smaato.sdk.ub.UBBannerSize;

import java.util.Arrays;

public class UbBannerAdConfig extends AdConfig {

    UBBannerSize bannerAdSize;

    public UbBannerAdConfig(String name, String adSpaceId, UBBannerSize bannerAdSize) {
        super(name, adSpaceId);
        this.bannerAdSize = bannerAdSize;
    }

    /**
     * Must read fields in the same order writeToParcel writes them: the superclass fields first,
     * then the size ordinal, which is turned back into the enum through values().
     */
    private UbBannerAdConfig(Parcel in) {
        super(in);
        bannerAdSize = UBBannerSize.values()[in.readInt()];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UbBannerAdConfig)) {
            return false;
        }
        UbBannerAdConfig adConfig = (UbBannerAdConfig) o;
        // Sizes are compared by their string form; because hashCode also hashes that string, equal
        // configs always give equal hashes.
        return name.equals(adConfig.name) && adSpaceId.equals(adConfig.adSpaceId) && bannerAdSize.toString().equals(adConfig.bannerAdSize.toString());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new String[]{name, adSpaceId, bannerAdSize.toString()});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Storing the ordinal keeps the parcel small, but it only round-trips while the enum's
        // constant order is the same on the writing and the reading side.
        dest.writeInt(bannerAdSize.ordinal());
    }

    public static final Parcelable.Creator<UbBannerAdConfig> CREATOR = new Parcelable.Creator<UbBannerAdConfig>() {
        @Override
        public UbBannerAdConfig createFromParcel(Parcel in) {
            return new UbBannerAdConfig(in);
        }

        @Override
        public UbBannerAdConfig[] newArray(int size) {
            return new UbBannerAdConfig[size];
        }
    };

}
