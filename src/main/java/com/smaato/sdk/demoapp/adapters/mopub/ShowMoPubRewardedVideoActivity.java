/*
 * Demo screen that loads and shows a MoPub rewarded ad for one ad unit ID and makes each
 * rewarded-ad callback visible by raising its TextView from 0.2 to full opacity. onCreate binds
 * the views, initialises the rewarded ad manager with this activity and registers one listener on
 * MoPubRewardedAds. The load button dims all indicators and requests an ad, and the show button
 * picks a reward and shows it. The show button is enabled by a load success and disabled when the
 * ad closes, and onDestroy unregisters the listener.
 */
package com.smaato.sdk.demoapp.adapters.mopub;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAdManager;
import com.mopub.mobileads.MoPubRewardedAds;
import com.smaato.sdk.demoapp.R;

import java.util.Set;

public class ShowMoPubRewardedVideoActivity extends AppCompatActivity {

    /**
     * The same ID is displayed, loaded, rewarded and shown, and no callback compares its adUnitId
     * argument against it.
     */
    private static final String AD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";

    private TextView onVideoLoadedTextView;
    private TextView onVideoFailedToLoadTextView;
    private TextView onVideoStartedTextView;
    private TextView onVideoPlaybackErrorTextView;
    private TextView onVideoClickedTextView;
    private TextView onVideoClosedTextView;
    private TextView onVideoCompletedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mopub_rewarded_video);

        final Button showButton = findViewById(R.id.button_show);
        onVideoLoadedTextView = findViewById(R.id.on_ad_loaded_view);
        onVideoFailedToLoadTextView = findViewById(R.id.on_ad_load_failed_view);
        onVideoStartedTextView = findViewById(R.id.on_ad_started_view);
        onVideoPlaybackErrorTextView = findViewById(R.id.on_ad_playback_error_view);
        onVideoClickedTextView = findViewById(R.id.on_ad_clicked_view);
        onVideoClosedTextView = findViewById(R.id.on_ad_closed_view);
        onVideoCompletedTextView = findViewById(R.id.on_ad_completed_view);

        // The manager is initialised before the listener is set and before either button can issue
        // a request.
        MoPubRewardedAdManager.init(this);
        MoPubRewardedAds.setRewardedAdListener(new MoPubRewardedAdListener() {
            @Override
            public void onRewardedAdLoadSuccess(@NonNull String adUnitId) {
                onVideoLoadedTextView.setAlpha(1.0f);
                // Enables showing once an ad has loaded; onRewardedAdClosed disables it again, so
                // each further show needs another load.
                showButton.setEnabled(true);
            }

            @Override
            public void onRewardedAdLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                onVideoFailedToLoadTextView.setAlpha(1.0f);
            }

            @Override
            public void onRewardedAdStarted(@NonNull String adUnitId) {
                onVideoStartedTextView.setAlpha(1.0f);
            }

            @Override
            public void onRewardedAdShowError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                onVideoPlaybackErrorTextView.setAlpha(1.0f);
            }

            @Override
            public void onRewardedAdClicked(@NonNull String adUnitId) {
                onVideoClickedTextView.setAlpha(1.0f);
            }

            @Override
            public void onRewardedAdClosed(@NonNull String adUnitId) {
                onVideoClosedTextView.setAlpha(1.0f);
                showButton.setEnabled(false);
            }

            @Override
            public void onRewardedAdCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
                onVideoCompletedTextView.setAlpha(1.0f);
            }
        });

        ((TextView) findViewById(R.id.publisher_id)).setText(AD_UNIT_ID);
        findViewById(R.id.button_load).setOnClickListener(v -> {
            // Dims every indicator before the request, so only callbacks from this load appear at
            // full opacity; the show button's enabled state is left as it is.
            resetCallbacksTextView();
            MoPubRewardedAds.loadRewardedAd(AD_UNIT_ID);
        });

        showButton.setOnClickListener(v -> {
            // Selects whichever reward the set from getAvailableRewards yields first, then shows
            // the ad for the same ID.
            MoPubRewardedAds.selectReward(AD_UNIT_ID, MoPubRewardedAds.getAvailableRewards(AD_UNIT_ID).iterator().next());
            MoPubRewardedAds.showRewardedAd(AD_UNIT_ID);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener, which was registered through a static call rather than on this
        // activity, so later callbacks no longer touch this activity's views.
        MoPubRewardedAds.setRewardedAdListener(null);
        MoPub.onDestroy(this);
    }

    private void resetCallbacksTextView() {
        onVideoLoadedTextView.setAlpha(0.2f);
        onVideoFailedToLoadTextView.setAlpha(0.2f);
        onVideoStartedTextView.setAlpha(0.2f);
        onVideoPlaybackErrorTextView.setAlpha(0.2f);
        onVideoClickedTextView.setAlpha(0.2f);
        onVideoClosedTextView.setAlpha(0.2f);
        onVideoCompletedTextView.setAlpha(0.2f);
    }
}
