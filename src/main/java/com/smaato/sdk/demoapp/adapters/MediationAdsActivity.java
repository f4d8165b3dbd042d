/*
 * onCreate inflates the layout binding and wires five buttons, each starting one mediation demo
 * screen. No state is kept between clicks, and the banner screen of the second network is reused
 * for two sizes.
 */
package com.smaato.sdk.demoapp.adapters;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.demoapp.adapters.admob.ShowAdMobBannerActivity;
import com.smaato.sdk.demoapp.adapters.admob.ShowAdMobInterstitialActivity;
import com.smaato.sdk.demoapp.adapters.applovin.ApplovinBannerActivity;
import com.smaato.sdk.demoapp.adapters.applovin.ApplovinInterstitialActivity;
import com.smaato.sdk.demoapp.databinding.ActivityMediationAdsBinding;

/**
 * The mediation menu: each button opens the screen of one network's adapter.
 */
public class MediationAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityMediationAdsBinding binding = ActivityMediationAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The first network's banner and interstitial have separate screens and carry no extras.
        binding.admobBanner.setOnClickListener(v -> startActivity(new Intent(this, ShowAdMobBannerActivity.class)));
        binding.admobInterstitial.setOnClickListener(v -> startActivity(new Intent(this, ShowAdMobInterstitialActivity.class)));
        // Both banner buttons start the same screen class and differ only in the BANNER_SIZE
        // string extra, "BANNER" or "MREC", so the chosen size reaches that screen only through
        // the extra.
        binding.applovinBanner.setOnClickListener(v -> startActivity(
                new Intent(this, ApplovinBannerActivity.class).putExtra("BANNER_SIZE", "BANNER")));
        binding.applovinBannerMrec.setOnClickListener(v -> startActivity(
                new Intent(this, ApplovinBannerActivity.class).putExtra("BANNER_SIZE", "MREC")));
        binding.applovinInterstitial.setOnClickListener(v -> startActivity(new Intent(this, ApplovinInterstitialActivity.class)));
    }
}
