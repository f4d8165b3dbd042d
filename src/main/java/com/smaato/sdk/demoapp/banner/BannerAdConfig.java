/*
 * Extends AdConfig's parcel with the banner size: the base fields go first through super, then the
 * size as its enum ordinal, and the Parcel constructor reads them back in the same order. equals
 * and hashCode add the size to the name and ad space id, and CREATOR rebuilds this subclass.
 */
package com.smaato.sdk.demoapp.banner;

import android.os.Parcel;
import android.os.Parcelable;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.demoapp.adconfig.AdConfig;

import java.util.Arrays;

/**
 * An ad config that also carries the banner size.
 */
public class BannerAdConfig extends AdConfig {

    final BannerAdSize bannerAdSize;

    public BannerAdConfig(String name, String adSpaceId, BannerAdSize bannerAdSize) {
        super(name, adSpaceId);
        this.bannerAdSize = bannerAdSize;
    }

    private BannerAdConfig(Parcel in) {
        super(in);
        // The ordinal is used as an index into values(), so ordinal 2 maps back to the third
        // declared constant; this holds only while the enum order matches the one used when
        // writing.
        bannerAdSize = BannerAdSize.values()[in.readInt()];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BannerAdConfig)) {
            return false;
        }
        BannerAdConfig adConfig = (BannerAdConfig) o;
        // Sizes are enum constants, so == compares them; a plain AdConfig is never equal here
        // because of the instanceof check.
        return name.equals(adConfig.name) && adSpaceId.equals(adConfig.adSpaceId) && bannerAdSize == adConfig.bannerAdSize;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new String[]{name, adSpaceId, bannerAdSize.toString()});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super's fields, matching the order the Parcel constructor reads.
        dest.writeInt(bannerAdSize.ordinal());
    }

    public static final Parcelable.Creator<BannerAdConfig> CREATOR = new Parcelable.Creator<BannerAdConfig>() {
        @Override
        public BannerAdConfig createFromParcel(Parcel in) {
            return new BannerAdConfig(in);
        }

        @Override
        public BannerAdConfig[] newArray(int size) {
            return new BannerAdConfig[size];
        }
    };
}
