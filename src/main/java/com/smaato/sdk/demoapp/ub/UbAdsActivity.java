/*
 * Menu screen that opens one unified-bidding demo activity per ad format. Each button starts its
 * target with a plain Intent that carries no extras.
 */
package com.smaato.sdk.demoapp.ub;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.demoapp.R;

public class UbAdsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ub_ads);

        // The banner entry opens a size picker, not the banner screen itself; that picker builds
        // the config that ShowUbBannerAdsActivity needs.
        findViewById(R.id.ub_banner).setOnClickListener(v -> startActivity(new Intent(this, UbBannerAdsActivity.class)));
        findViewById(R.id.ub_interstitial).setOnClickListener(v -> startActivity(new Intent(this, UbInterstitialActivity.class)));
        findViewById(R.id.ub_rewarded).setOnClickListener(v -> startActivity(new Intent(this, UbRewardedVideoActivity.class)));
        findViewById(R.id.ub_native).setOnClickListener(v -> startActivity(new Intent(this, UbNativeActivity.class)));
        findViewById(R.id.ub_outstream).setOnClickListener(v -> startActivity(new Intent(this, UbOutstreamActivity.class)));
    }

}
