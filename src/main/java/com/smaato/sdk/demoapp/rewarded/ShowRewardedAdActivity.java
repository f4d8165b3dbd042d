/*
 * Loads and presents a rewarded interstitial for the AdConfig passed in the intent. One TextView
 * per SDK callback is dimmed to 0.2 alpha on each Load and set to full opacity when that callback
 * fires. A successful load stores the ad and enables Show; closing the ad or a TTL expiry disables
 * Show again, so a new load is needed. A latency analyzer stamps the request and the load response
 * and logs them with the ad's space and session ids.
 */
package com.smaato.sdk.demoapp.rewarded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.adconfig.AdConfig;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitial;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.RewardedRequestError;

public class ShowRewardedAdActivity extends AppCompatActivity {

    /**
     * Intent extra key shared by createIntent and onCreate.
     */
    private static final String REWARDED_AD_CONFIG_KEY = "rewardedAdConfig";

    /**
     * Null until the first onAdLoaded. It still holds the last ad after close or expiry, so the
     * Show handler also checks availability.
     */
    @Nullable
    private RewardedInterstitialAd rewardedInterstitialAd;
    private Button showButton;
    private TextView rewardedInfoView;
    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;
    private TextView onAdLoadedView;
    private TextView onAdFailedToLoadView;
    private TextView onAdErrorView;
    private TextView onAdOpenedView;
    private TextView onAdClosedView;
    private TextView onAdClickedView;
    private TextView onAdStartedView;
    private TextView onAdRewardView;
    private TextView onAdTtlExpiredView;
    /**
     * A single listener receives every load, so each new load reuses the same indicator views and
     * the same ad field.
     */
    private final EventListener eventListener = new EventListener() {
        @Override
        public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            // Stamps the response time and logs it against the ad space id and session id that the
            // SDK reports.
            datadogLatencyAnalyzer.setAdResponseTimeStamp();
            datadogLatencyAnalyzer.logData(rewardedInterstitialAd.getAdSpaceId(), rewardedInterstitialAd.getSessionId(), "Rewarded");
            onAdLoadedView.setAlpha(1);
            // The ad is kept so the Show button can present it later.
            ShowRewardedAdActivity.this.rewardedInterstitialAd = rewardedInterstitialAd;
            showButton.setEnabled(true);
            rewardedInfoView.setText(getString(R.string.rewarded_ad_loaded));
        }

        @Override
        public void onAdFailedToLoad(@NonNull RewardedRequestError rewardedRequestError) {
            onAdFailedToLoadView.setAlpha(1);
            rewardedInfoView.setText(getString(R.string.rewarded_ad_loading_failed));
        }

        @Override
        public void onAdError(@NonNull RewardedInterstitialAd rewardedInterstitialAd, @NonNull RewardedError rewardedError) {
            onAdErrorView.setAlpha(1);
        }

        @Override
        public void onAdClosed(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            rewardedInfoView.setText(getString(R.string.rewarded_ad_load_new));
            // A closed ad is not shown again; the user must tap Load to get a new one.
            showButton.setEnabled(false);
            onAdClosedView.setAlpha(1);
        }

        @Override
        public void onAdClicked(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            onAdClickedView.setAlpha(1);
        }

        @Override
        public void onAdStarted(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            onAdStartedView.setAlpha(1);
        }

        @Override
        public void onAdReward(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            onAdRewardView.setAlpha(1);
        }

        @Override
        public void onAdTTLExpired(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
            onAdTtlExpiredView.setAlpha(1);
            rewardedInfoView.setText(getString(R.string.rewarded_ad_expired));
            // An expired ad can no longer be shown, so Show is disabled until the next successful
            // load.
            showButton.setEnabled(false);
        }
    };

    /**
     * The AdConfig travels as a parcelable extra and is read back in onCreate.
     */
    public static Intent createIntent(Context context, AdConfig adConfig){
        final Intent intent = new Intent(context, ShowRewardedAdActivity.class);
        intent.putExtra(REWARDED_AD_CONFIG_KEY, adConfig);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_rewarded_ad);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Config placed in the intent by createIntent; its adSpaceId is shown on screen and used
        // for each load.
        AdConfig adConfig = getIntent().getParcelableExtra(REWARDED_AD_CONFIG_KEY);
        Button loadButton = findViewById(R.id.button_load);
        showButton = findViewById(R.id.button_show);
        rewardedInfoView = findViewById(R.id.rewarded_info_view);
        rewardedInfoView.setText(getString(R.string.rewarded_ad_tap_to_load));

        TextView publisherId = findViewById(R.id.publisher_id);
        publisherId.setText(SmaatoSdk.getPublisherId());
        TextView adSpaceId = findViewById(R.id.adspace_id);
        adSpaceId.setText(adConfig.adSpaceId);

        onAdLoadedView = findViewById(R.id.on_ad_loaded_view);
        onAdFailedToLoadView = findViewById(R.id.on_ad_failed_to_load_view);
        onAdErrorView = findViewById(R.id.on_ad_error_view);
        onAdOpenedView = findViewById(R.id.on_ad_opened_view);
        onAdClosedView = findViewById(R.id.on_ad_closed_view);
        onAdClickedView = findViewById(R.id.on_ad_clicked_view);
        onAdStartedView = findViewById(R.id.on_ad_started_view);
        onAdRewardView = findViewById(R.id.on_ad_reward_view);
        onAdTtlExpiredView = findViewById(R.id.on_ad_ttl_expired_view);

        loadButton.setOnClickListener(v -> {
            // With no ad space id in the config, tapping Load does nothing.
            if (adConfig.adSpaceId != null) {
                // Indicators are dimmed before the request, so only callbacks from this load
                // appear at full opacity.
                resetCallbackTextViews();
                rewardedInfoView.setText(getString(R.string.rewarded_ad_loading));
                RewardedInterstitial.loadAd(adConfig.adSpaceId, eventListener);
                datadogLatencyAnalyzer.setAdRequestTimeStamp();
            }
        });

        showButton.setOnClickListener(v -> {
            // Covers two cases: tapping before any ad has loaded, and an ad the SDK no longer
            // reports as presentable.
            if (rewardedInterstitialAd != null && rewardedInterstitialAd.isAvailableForPresentation()) {
                rewardedInterstitialAd.showAd();
            }
        });
        // The analyzer is created here at the end of onCreate; the load button and listener
        // callbacks use it afterwards.
        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 0.2 alpha marks a callback as not yet fired for the current load; the listener sets it to 1
     * when the callback arrives.
     */
    private void resetCallbackTextViews() {
        onAdLoadedView.setAlpha(0.2f);
        onAdFailedToLoadView.setAlpha(0.2f);
        onAdErrorView.setAlpha(0.2f);
        onAdOpenedView.setAlpha(0.2f);
        onAdClosedView.setAlpha(0.2f);
        onAdClickedView.setAlpha(0.2f);
        onAdStartedView.setAlpha(0.2f);
        onAdRewardView.setAlpha(0.2f);
        onAdTtlExpiredView.setAlpha(0.2f);
    }
}
