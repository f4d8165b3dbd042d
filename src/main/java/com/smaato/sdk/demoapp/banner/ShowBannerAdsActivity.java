/*
 * Demo screen that loads and shows one banner ad for the ad space and size carried in the
 * launching intent, and lights up a label for each ad event as it arrives. Tapping Load resets the
 * UI, attaches a fresh event listener, applies the auto-reload switch and starts the request. A
 * successful load enables Show, which swaps the placeholder text view for the banner. The switch
 * can also change the reload interval at any time after a load. Request and response timestamps go
 * to a shared latency analyzer, which logs them with the banner's session ID once an ad loads.
 */
package com.smaato.sdk.demoapp.banner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.datadog.android.log.Logger;
import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.demoapp.utils.SizeUtils;

public class ShowBannerAdsActivity extends AppCompatActivity {

    private static final String TAG = "ShowBannerAdsActivity";
    private static final String KEY_BANNER_AD_CONFIG = "banner_ad_config";

    private BannerAdConfig bannerAdConfig;
    private TextView bannerViewStub;
    private BannerView bannerView;
    private SwitchCompat autoReloadSwitch;
    private Button btnShow;
    private TextView onAdLoadedView;
    private TextView onAdFailedToLoadView;
    private TextView onAdClickedView;
    private TextView onAdTtlExpiredView;
    private TextView onAdImpressionView;

    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;
    private Logger logger;
    /**
     * Builds the only intent this screen expects: onCreate reads the config back under the same
     * key and dereferences it, so the activity must be started with this extra present.
     */
    public static Intent createIntent(Activity context, BannerAdConfig bannerAdConfig) {
        Intent intent = new Intent(context, ShowBannerAdsActivity.class);
        intent.putExtra(KEY_BANNER_AD_CONFIG, bannerAdConfig);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_banner_ads);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // One analyzer per activity, shared by the Load listener, which stamps the request, and
        // the loaded callback, which stamps the response and logs.
        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        logger = datadogLatencyAnalyzer.initialiseLogger();
        bannerAdConfig = getIntent().getParcelableExtra(KEY_BANNER_AD_CONFIG);

        bannerViewStub = findViewById(R.id.banner_view_stub);
        bannerView = findViewById(R.id.banner_view);
        autoReloadSwitch = findViewById(R.id.switch_auto_reload);
        final Button btnLoad = findViewById(R.id.button_load);
        btnShow = findViewById(R.id.button_show);

        ((TextView) findViewById(R.id.publisher_id)).setText(SmaatoSdk.getPublisherId());
        ((TextView) findViewById(R.id.adspace_id)).setText(bannerAdConfig.adSpaceId);
        onAdLoadedView = findViewById(R.id.on_ad_loaded_view);
        onAdFailedToLoadView = findViewById(R.id.on_ad_failed_to_load_view);
        onAdClickedView = findViewById(R.id.on_ad_clicked_view);
        onAdTtlExpiredView = findViewById(R.id.on_ad_ttl_expired_view);
        onAdImpressionView = findViewById(R.id.on_ad_impression_view);

        // Puts the screen in its idle state before any listener exists; btnShow must already be
        // bound here because the reset disables it.
        resetBannerViewUi();

        // Runs only on first creation; after recreation the switch keeps its restored checked
        // state instead of being forced back on.
        if (savedInstanceState == null) {
            autoReloadSwitch.setChecked(true);
        }

        // Attached after setChecked, so the initial check does not call setAutoReloadInterval
        // before anything has been loaded.
        autoReloadSwitch.setOnCheckedChangeListener(autoReloadSwitchListener);
        btnLoad.setOnClickListener(btnLoadClickListener);
        btnShow.setOnClickListener(btnShowClickListener);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The Up arrow enabled in onCreate simply finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the banner when the activity is torn down.
        bannerView.destroy();
    }

    /**
     * Restores the idle state: the banner is hidden but keeps its layout space, the placeholder
     * shows the load prompt, Show is disabled and all five event labels are dimmed to 0.2 alpha;
     * each callback later raises its own label to 1.0.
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

    private FrameLayout.LayoutParams getBannerViewStubLayoutParams() {
        int width;
        int height;

        switch (bannerAdConfig.bannerAdSize) {
            case XX_LARGE_320x50:
                width = 320;
                height = 50;
                break;
            case MEDIUM_RECTANGLE_300x250:
                width = 300;
                height = 250;
                break;
            case LEADERBOARD_728x90:
                width = 728;
                height = 90;
                break;
            case SKYSCRAPER_120x600:
                width = 120;
                height = 600;
                break;
            default:
                throw new RuntimeException("unexpected bannerAdSize: " + bannerAdConfig.bannerAdSize);
        }

        return new FrameLayout.LayoutParams(SizeUtils.dpsToPixels(this, width), SizeUtils.dpsToPixels(this, height), Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Show only swaps visibility, because the ad is already loaded into bannerView; GONE takes the
     * placeholder out of layout so the banner can use its space.
     */
    private final View.OnClickListener btnShowClickListener = v -> {
        bannerView.setVisibility(View.VISIBLE);
        bannerViewStub.setVisibility(View.GONE);
    };


    @SuppressWarnings("CodeBlock2Expr")
    private final View.OnClickListener btnLoadClickListener = v -> {
        // Each load starts from a clean slate, so labels lit by an earlier ad do not carry over.
        resetBannerViewUi();

        // A new listener replaces the previous one on every load; its callbacks drive the
        // placeholder text and the event labels.
        bannerView.setEventListener(new BannerView.EventListener() {

            @Override
            public void onAdLoaded(@NonNull BannerView bannerView) {
                Log.d(TAG, "onAdLoaded");
                // Show becomes usable only after a successful load; a failed load leaves it
                // disabled from the reset.
                btnShow.setEnabled(true);
                // The response stamp pairs with the request stamp set just before loadAd, so the
                // logged data covers this request; the session ID comes from the banner that
                // loaded.
                datadogLatencyAnalyzer.setAdResponseTimeStamp();
                datadogLatencyAnalyzer.logData(bannerAdConfig.adSpaceId, bannerView.getSessionId(), "Banner");
                bannerViewStub.setText(R.string.ad_loaded_tap_show);
                onAdLoadedView.setAlpha(1.0f);
            }

            @Override
            public void onAdFailedToLoad(@NonNull BannerView bannerView, BannerError bannerError) {
                Log.d(TAG, "onAdFailedToLoad: " + bannerError);
                bannerViewStub.setText(R.string.load_ad_error_message);
                onAdFailedToLoadView.setAlpha(1.0f);
            }

            @Override
            public void onAdImpression(@NonNull BannerView bannerView) {
                Log.d(TAG, "onAdImpression");
                onAdImpressionView.setAlpha(1.0f);
            }

            @Override
            public void onAdClicked(@NonNull BannerView bannerView) {
                Log.d(TAG, "onAdClicked");
                onAdClickedView.setAlpha(1.0f);
            }

            @Override
            public void onAdTTLExpired(@NonNull BannerView bannerView) {
                Log.d(TAG, "onTtlExpired");
                onAdTtlExpiredView.setAlpha(1.0f);
            }
        });
        // The reload interval follows the switch as it stands at load time; the switch listener
        // changes it again if it is toggled later.
        bannerView.setAutoReloadInterval(autoReloadSwitch.isChecked() ? AutoReloadInterval.DEFAULT : AutoReloadInterval.DISABLED);
        bannerViewStub.setText(R.string.loading_progress_message);
        // Stamped right before loadAd, so the measured span leaves out the UI updates above.
        datadogLatencyAnalyzer.setAdRequestTimeStamp();
        bannerView.loadAd(bannerAdConfig.adSpaceId, bannerAdConfig.bannerAdSize);
    };
    /**
     * Applies each toggle straight to the banner: DEFAULT when checked, DISABLED when not.
     */
    private final CompoundButton.OnCheckedChangeListener autoReloadSwitchListener = (buttonView, isChecked) -> {
        Log.d(TAG, "autoReloadSwitchListener: isChecked = " + isChecked);
        bannerView.setAutoReloadInterval(isChecked ? AutoReloadInterval.DEFAULT : AutoReloadInterval.DISABLED);
    };
}
