/*
 * Size picker for unified-bidding banners. Each button pairs a display name, a fixed ad space id
 * and a UBBannerSize into a UbBannerAdConfig. That config is handed to ShowUbBannerAdsActivity,
 * which runs the prebid and the load. Only three sizes are offered here, even though the show
 * screen also maps a skyscraper size.
 */
package com.smaato.sdk.demoapp.ub;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.ub.UBBannerSize;

public class UbBannerAdsActivity extends AppCompatActivity {

    /**
     * Each ad space id is tied to the size named in its constant and is shown as-is on the next
     * screen.
     */
    private static final String SMAATO_UB_BANNER_AD_SPACE_ID_320x50 = "139908819";
    private static final String SMAATO_UB_BANNER_AD_SPACE_ID_300x250 = "139908822";
    private static final String SMAATO_UB_BANNER_AD_SPACE_ID_728x90 = "139908843";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ub_banner_ads);

        Button xLButton = findViewById(R.id.xx_large);
        xLButton.setOnClickListener(v -> {
            UbBannerAdConfig bannerAdConfig = new UbBannerAdConfig(getString(R.string.xx_large), SMAATO_UB_BANNER_AD_SPACE_ID_320x50, UBBannerSize.XX_LARGE_320x50);
            startShowBannerActivity(bannerAdConfig);
        });

        Button mediumRectangleButton = findViewById(R.id.medium_rectangle);
        mediumRectangleButton.setOnClickListener(v -> {
            UbBannerAdConfig bannerAdConfig = new UbBannerAdConfig(getString(R.string.medium_rectangle), SMAATO_UB_BANNER_AD_SPACE_ID_300x250, UBBannerSize.MEDIUM_RECTANGLE_300x250);
            startShowBannerActivity(bannerAdConfig);
        });

        // The leaderboard button only exists in some layouts
        Button leaderBoardButton = findViewById(R.id.leader_board);
        if (leaderBoardButton != null) {
            leaderBoardButton.setOnClickListener(v -> {
                UbBannerAdConfig bannerAdConfig = new UbBannerAdConfig(getString(R.string.leaderBoard), SMAATO_UB_BANNER_AD_SPACE_ID_728x90, UBBannerSize.LEADERBOARD_728x90);
                startShowBannerActivity(bannerAdConfig);
            });
        }

    }

    /**
     * Goes through createIntent so the config is stored under the key that ShowUbBannerAdsActivity
     * reads in onCreate.
     */
    private void startShowBannerActivity(UbBannerAdConfig bannerAdConfig) {
        Intent intent = ShowUbBannerAdsActivity.createIntent(this, bannerAdConfig);
        startActivity(intent);
    }

}
