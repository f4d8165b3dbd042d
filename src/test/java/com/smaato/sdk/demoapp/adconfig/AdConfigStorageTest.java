/*
 * Checks that AdConfigStorage keeps its list under a storage name, so that a second instance with
 * the same name reads back the same ordered list after adds, an update and a remove. It also
 * checks that three config classes come back equal after being written to a Parcel and read out
 * again.
 */
package com.smaato.sdk.demoapp.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.demoapp.banner.BannerAdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdConfigStorageTest {

    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void theStoredListSurvivesANewStorageAndKeepsItsOrder() {
        AdConfigStorage storage = new AdConfigStorage(RuntimeEnvironment.getApplication(), "test_storage");
        storage.add(new AdConfig("a", "1"));
        storage.add(new AdConfig("b", "2"));
        storage.add(new AdConfig("c", "3"));
        // Update and remove locate items by equality with newly built objects, not by reference.
        storage.updateItem(new AdConfig("b", "2"), new AdConfig("b", "22"));
        storage.remove(new AdConfig("a", "1"));

        // A second instance with the same name must see "b" updated in place ahead of "c", and "a"
        // gone, so the result comes from stored data rather than the first instance's memory.
        assertEquals(Arrays.asList(new AdConfig("b", "22"), new AdConfig("c", "3")),
                new AdConfigStorage(RuntimeEnvironment.getApplication(), "test_storage").get());
    }

    @Test
    public void configsSurviveAParcelWithTheirSize() {
        assertEquals(new AdConfig("a", "1"), roundTrip(new AdConfig("a", "1"), AdConfig.CREATOR));
        BannerAdConfig banner = new BannerAdConfig("b", "2", BannerAdSize.SKYSCRAPER_120x600);
        assertEquals(banner, roundTrip(banner, BannerAdConfig.CREATOR));
        // The size takes part in equality, so a round trip that lost the size would fail the
        // assertion above.
        assertNotEquals(banner, new BannerAdConfig("b", "2", BannerAdSize.XX_LARGE_320x50));
        // The older three-field config class in the parent package must round-trip through a
        // parcel as well.
        com.smaato.sdk.demoapp.AdConfig old = new com.smaato.sdk.demoapp.AdConfig("c", "3", "4");
        assertEquals(old, roundTrip(old, com.smaato.sdk.demoapp.AdConfig.CREATOR));
    }
}
