/*
 * Shows one unified-bidding banner ad for the configuration passed in the launch Intent. Tapping
 * Load first asks the SDK for a prebid. The prebid listener then loads the BannerView, using the
 * unique id carried in the bid's metadata. BannerView callbacks light up one status label each,
 * and onAdLoaded enables Show, which swaps the placeholder text for the banner. The latency
 * analyzer is stamped when Load is tapped and again in onAdLoaded, so the logged latency covers
 * both the prebid and the banner load.
 */
package com.smaato.sdk.demoapp.ub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.ad.AdRequestParams;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.ub.UBBannerSize;
import com.smaato.sdk.ub.UnifiedBidding;

import java.util.Map;

public class ShowUbBannerAdsActivity extends AppCompatActivity {

    private static final String TAG = "ShowUbBannerAdsActivity";
    /**
     * Extra key shared by createIntent, which writes the config, and onCreate, which reads it
     * back.
     */
    private static final String KEY_BANNER_AD_CONFIG = "banner_ad_config";

    /**
     * Builds the only kind of Intent this activity reads; the config travels as a Parcelable under
     * KEY_BANNER_AD_CONFIG.
     */
    public static Intent createIntent(Activity context, UbBannerAdConfig bannerAdConfig) {
        Intent intent = new Intent(context, ShowUbBannerAdsActivity.class);
        intent.putExtra(KEY_BANNER_AD_CONFIG, bannerAdConfig);
        return intent;
    }

    private TextView bannerViewStub;
    private BannerView bannerView;
    private SwitchCompat autoReloadSwitch;
    private Button btnShow;
    private TextView onAdLoadedView;
    private TextView onAdFailedToLoadView;
    private TextView onAdClickedView;
    private TextView onAdImpressionView;
    private TextView onAdTtlExpiredView;

    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

    private UbBannerAdConfig bannerAdConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_banner_ads);
        // The activity expects to be started through createIntent, because adSpaceId is read from
        // this config just below and again on every load.
        bannerAdConfig = getIntent().getParcelableExtra(KEY_BANNER_AD_CONFIG);
        bannerViewStub = findViewById(R.id.banner_view_stub);
        autoReloadSwitch = findViewById(R.id.switch_auto_reload);
        btnShow = findViewById(R.id.button_show);

        TextView publisherIdTextView = findViewById(R.id.publisher_id);
        publisherIdTextView.setText(SmaatoSdk.getPublisherId());

        TextView adSpaceIdTextView = findViewById(R.id.adspace_id);
        adSpaceIdTextView.setText(bannerAdConfig.adSpaceId);

        onAdLoadedView = findViewById(R.id.on_ad_loaded_view);
        onAdFailedToLoadView = findViewById(R.id.on_ad_failed_to_load_view);
        onAdClickedView = findViewById(R.id.on_ad_clicked_view);
        onAdTtlExpiredView = findViewById(R.id.on_ad_ttl_expired_view);
        onAdImpressionView = findViewById(R.id.on_ad_impression_view);

        Button buttonLoad = findViewById(R.id.button_load);
        // A load resets the UI, records the request time and asks for a prebid; the actual banner
        // load happens later in prebidListener, only once a bid arrives.
        buttonLoad.setOnClickListener(v -> {
            resetBannerViewUi();
            datadogLatencyAnalyzer.setAdRequestTimeStamp();
            UnifiedBidding.prebidBanner(bannerAdConfig.adSpaceId, bannerAdConfig.bannerAdSize, prebidListener);
        });
        btnShow.setOnClickListener(btnShowClickListener);
        // The lambda reads bannerView only when the switch is toggled, by which time bannerView
        // has been assigned a few lines below.
        autoReloadSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                bannerView.setAutoReloadInterval(isChecked ? AutoReloadInterval.DEFAULT : AutoReloadInterval.DISABLED));
        final TextView textView = findViewById(R.id.publisher_id);
        textView.setText(SmaatoSdk.getPublisherId());
        bannerView = findViewById(R.id.banner_view);
        bannerView.setEventListener(bannerListener);

        // The analyzer is created after the click listener that uses it, which works because the
        // field is read only when the button is tapped.
        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner after the superclass teardown so it stops loading or reloading once
        // the screen is gone.
        bannerView.destroy();
    }

    /**
     * Returns the screen to its pre-load state: banner hidden, placeholder text shown, Show
     * disabled and every callback label dimmed to 0.2 alpha until its event fires again.
     */
    private void resetBannerViewUi() {
        bannerView.setVisibility(View.INVISIBLE);
        bannerViewStub.setVisibility(View.VISIBLE);
        bannerViewStub.setText(R.string.tap_load_to_load_ad_block);
        btnShow.setEnabled(false);
        onAdLoadedView.setAlpha(0.2f);
        onAdFailedToLoadView.setAlpha(0.2f);
        onAdClickedView.setAlpha(0.2f);
        onAdImpressionView.setAlpha(0.2f);
        onAdTtlExpiredView.setAlpha(0.2f);
    }

    /**
     * The bid metadata must carry the sma_ub_unique_id entry; its string form becomes the UB
     * unique id on the request, which ties the banner load to the prebid that won.
     */
    private AdRequestParams toLoadConfig(Map<String, Object> metadata) {
        String ubUniqueString = metadata.get("sma_ub_unique_id").toString();
        return AdRequestParams.builder().setUBUniqueId(ubUniqueString).build();
    }

    /**
     * Maps the unified-bidding size enum onto the banner module's own enum so loadAd gets a size
     * it accepts; for example, LEADERBOARD_728x90 maps to BannerAdSize.LEADERBOARD_728x90.
     */
    private BannerAdSize bannerSize(UBBannerSize ubBannerSize) {
        switch (ubBannerSize) {
            case XX_LARGE_320x50:
                return BannerAdSize.XX_LARGE_320x50;
            case MEDIUM_RECTANGLE_300x250:
                return BannerAdSize.MEDIUM_RECTANGLE_300x250;
            case LEADERBOARD_728x90:
                return BannerAdSize.LEADERBOARD_728x90;
            case SKYSCRAPER_120x600:
                return BannerAdSize.SKYSCRAPER_120x600;
        }

        // Any size without a case above falls back to the 320x50 banner.
        return BannerAdSize.XX_LARGE_320x50;
    }

    /**
     * Each callback sets its own label to full alpha, so after a load the labels show which events
     * have fired since the last reset.
     */
    private final BannerView.EventListener bannerListener = new BannerView.EventListener() {

        @Override
        public void onAdLoaded(@NonNull final BannerView bannerView) {
                // The response time is stamped here, so the logged interval runs from the Load tap
                // to a loaded banner, tagged "ub_banner" with the view's ad space and session ids.
                datadogLatencyAnalyzer.setAdResponseTimeStamp();
                datadogLatencyAnalyzer.logData(bannerView.getAdSpaceId(), bannerView.getSessionId(), "ub_banner");
            Log.d(TAG, "onAdLoaded");
            btnShow.setEnabled(true);
            bannerViewStub.setText(R.string.ad_loaded_tap_show);
            onAdLoadedView.setAlpha(1);
        }

        @Override
        public void onAdFailedToLoad(@NonNull final BannerView bannerView, @NonNull final BannerError bannerError) {
            // A failed load leaves Show disabled, because resetBannerViewUi turned it off and only
            // onAdLoaded turns it back on.
            Log.d(TAG, "onAdFailedToLoad: " + bannerError);
            bannerViewStub.setText(R.string.load_ad_error_message);
            onAdFailedToLoadView.setAlpha(1);
        }

        @Override
        public void onAdImpression(@NonNull BannerView bannerView) {
            Log.d(TAG, "onAdImpression");
            onAdImpressionView.setAlpha(1);
        }

        @Override
        public void onAdClicked(@NonNull final BannerView bannerView) {
            Log.d(TAG, "onAdClicked");
            onAdClickedView.setAlpha(1);
        }

        @Override
        public void onAdTTLExpired(@NonNull BannerView bannerView) {
            Log.d(TAG, "onTtlExpired");
            onAdTtlExpiredView.setAlpha(1);
        }
    };

    /**
     * The work runs on the UI thread because it touches views. The error and bid checks are
     * independent: an error is only logged, and a null bid means no banner load and no further
     * callbacks.
     */
    private final UnifiedBidding.PrebidListener prebidListener = (ubBid, ubBidRequestError) -> {
        runOnUiThread(() -> {
            if (ubBidRequestError != null) {
                Log.d(TAG, "SmaatoSdk PreBid error: " + ubBidRequestError.error);
            }

            if (ubBid != null) {
                resetBannerViewUi();
                // The auto-reload choice is applied again before each load, so the switch position
                // at load time wins. For example, checked gives DEFAULT and unchecked gives
                // DISABLED.
                bannerView.setAutoReloadInterval(autoReloadSwitch.isChecked() ? AutoReloadInterval.DEFAULT : AutoReloadInterval.DISABLED);
                bannerView.loadAd(bannerAdConfig.adSpaceId, bannerSize(bannerAdConfig.bannerAdSize), toLoadConfig(ubBid.getMetadata()));
            }
        });
    };

    /**
     * Only changes visibility. The ad is already loaded, so showing it makes no new request.
     */
    private final View.OnClickListener btnShowClickListener = v -> {
        bannerView.setVisibility(View.VISIBLE);
        bannerViewStub.setVisibility(View.GONE);
    };

}
