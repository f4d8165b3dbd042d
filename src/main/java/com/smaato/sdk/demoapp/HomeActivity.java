/*
 * onCreate inflates the view binding, sets it as content, shows the version string from SmaatoSdk
 * and gives each button a click listener that starts one screen. The interstitial and rewarded
 * screens are started through their own createIntent methods with an ad space id from this class.
 * The other screens get plain intents with no extras.
 */
package com.smaato.sdk.demoapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.adapters.MediationAdsActivity;
import com.smaato.sdk.demoapp.banner.BannerAdsActivity;
import com.smaato.sdk.demoapp.cmp.info.CMPInfoActivity;
import com.smaato.sdk.demoapp.databinding.ActivityHomeBinding;
import com.smaato.sdk.demoapp.interstitial.InterstitialAdsActivity;
import com.smaato.sdk.demoapp.nativead.ShowNativeAdActivity;
import com.smaato.sdk.demoapp.rewarded.RewardedAdsActivity;
import com.smaato.sdk.demoapp.ub.UbAdsActivity;

/**
 * The launcher: shows the SDK version and opens each demo screen.
 */
public class HomeActivity extends AppCompatActivity {

    /**
     * Ad space ids passed to the interstitial and rewarded screens through the intents those
     * screens build.
     */
    public static final String SMAATO_INTERSTITIAL_AD_SPACE_ID = "139908833";
    public static final String SMAATO_REWARDED_AD_SPACE_ID = "139908840";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityHomeBinding binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The sdk_version string resource takes the version as its format argument.
        binding.sdkVersion.setText(getString(R.string.sdk_version, SmaatoSdk.getVersion()));
        binding.bannerAds.setOnClickListener(v -> startActivity(new Intent(this, BannerAdsActivity.class)));
        // Each tap builds a new intent from the id above.
        binding.interstitialAds.setOnClickListener(v ->
                startActivity(InterstitialAdsActivity.createIntent(this, SMAATO_INTERSTITIAL_AD_SPACE_ID)));
        binding.videoAds.setOnClickListener(v ->
                startActivity(RewardedAdsActivity.createIntent(this, SMAATO_REWARDED_AD_SPACE_ID)));
        binding.nativeAds.setOnClickListener(v -> startActivity(new Intent(this, ShowNativeAdActivity.class)));
        binding.ubAds.setOnClickListener(v -> startActivity(new Intent(this, UbAdsActivity.class)));
        binding.mediationAds.setOnClickListener(v -> startActivity(new Intent(this, MediationAdsActivity.class)));
        // The consent dialogue button opens CMPInfoActivity rather than showing a dialog itself.
        binding.gdprConsentDialogue.setOnClickListener(v -> startActivity(new Intent(this, CMPInfoActivity.class)));
        binding.settings.setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }
}
