/*
 * Holds one banner setup (a display name, an ad space id, a banner size and a mediation ad unit
 * id) and carries it between Android components as a Parcelable. The Parcel constructor must read
 * the fields in the same order that writeToParcel writes them. The banner size travels as its enum
 * ordinal. Equality and hashing use all four fields.
 */
package com.smaato.sdk.demoapp.ub;

import android.os.Parcel;
import android.os.Parcelable;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.ub.UBBannerSize;

public class MopubBannerConfig implements Parcelable {

    final String name;
    final String adSpaceId;
    final UBBannerSize bannerAdSize;
    final String mopubAdUnitId;

    MopubBannerConfig(String name,
                      String adSpaceId,
                      UBBannerSize bannerAdSize,
                      String mopubAdUnitId) {
        this.name = name;
        this.adSpaceId = adSpaceId;
        this.bannerAdSize = bannerAdSize;
        this.mopubAdUnitId = mopubAdUnitId;
    }

    /**
     * If the read order here differs from the write order, each later field takes the wrong value.
     */
    private MopubBannerConfig(Parcel in) {
        name = in.readString();
        adSpaceId = in.readString();
        final int tmpBannerAdSize = in.readInt();
        // A stored 2 maps to UBBannerSize.values()[2], so the enum order must match the one used
        // when writing.
        bannerAdSize = tmpBannerAdSize == -1 ? null : UBBannerSize.values()[tmpBannerAdSize];
        mopubAdUnitId = in.readString();
    }

    public static final Creator<MopubBannerConfig> CREATOR = new Creator<MopubBannerConfig>() {
        @Override
        public MopubBannerConfig createFromParcel(Parcel in) {
            return new MopubBannerConfig(in);
        }

        @Override
        public MopubBannerConfig[] newArray(int size) {
            return new MopubBannerConfig[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MopubBannerConfig that = (MopubBannerConfig) o;
        return name.equals(that.name) &&
                adSpaceId.equals(that.adSpaceId) &&
                bannerAdSize == that.bannerAdSize &&
                mopubAdUnitId.equals(that.mopubAdUnitId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal configs get equal hashes.
        return Objects.hash(name, adSpaceId, bannerAdSize, mopubAdUnitId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(adSpaceId);
        // -1 marks a missing banner size, as read back in the Parcel constructor
        dest.writeInt(bannerAdSize == null ? -1 : bannerAdSize.ordinal());
        dest.writeString(mopubAdUnitId);
    }
}
