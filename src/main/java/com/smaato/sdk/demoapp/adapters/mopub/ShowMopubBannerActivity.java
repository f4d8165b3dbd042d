/*
 * Demo screen that loads a MoPub banner into the layout's MoPubView and shows which banner
 * callbacks fired by turning their labels from light grey to black. onCreate assigns the ad unit
 * ID and the listener to the view. The load button resets every label to light grey before calling
 * loadAd, and the view is destroyed along with the activity.
 */
package com.smaato.sdk.demoapp.adapters.mopub;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.smaato.sdk.demoapp.R;

public class ShowMopubBannerActivity extends AppCompatActivity {

    private static final String TAG = ShowMopubBannerActivity.class.getSimpleName();

    private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";

    private MoPubView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_mopub_banner);

        mAdView = findViewById(R.id.adView);
        // Set before getAdUnitId is read back for the publisher_id label below, so that label
        // shows this ID.
        mAdView.setAdUnitId(AD_UNIT_ID);
        mAdView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                // Each callback looks its label up again by ID and only changes its colour; the
                // banner and error code arguments are ignored.
                final TextView text = findViewById(R.id.label_onAdLoaded);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                final TextView text = findViewById(R.id.label_onAdFailedToLoad);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                final TextView text = findViewById(R.id.label_onAdClicked);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onBannerExpanded(MoPubView banner) {
                final TextView text = findViewById(R.id.label_onAdExpanded);
                text.setTextColor(Color.BLACK);
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
                final TextView text = findViewById(R.id.label_onAdCollapsed);
                text.setTextColor(Color.BLACK);
            }
        });

        ((TextView) findViewById(R.id.publisher_id)).setText(mAdView.getAdUnitId());
        findViewById(R.id.button_load).setOnClickListener(btnLoadClickListener);
    }


    /**
     * A field initialiser, created with the instance; it only touches mAdView when clicked, which
     * happens after onCreate has assigned it.
     */
    private final View.OnClickListener btnLoadClickListener = v -> {
        // Greys all five event labels first, so after the next load only that load's callbacks
        // appear black.
        resetEventsHighlighting();
        mAdView.loadAd();
    };


    private void resetEventsHighlighting() {
        ((TextView) findViewById(R.id.label_onAdFailedToLoad)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdLoaded)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdClicked)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdCollapsed)).setTextColor(Color.LTGRAY);
        ((TextView) findViewById(R.id.label_onAdExpanded)).setTextColor(Color.LTGRAY);
    }

    @Override
    public void onDestroy() {
        // Destroys the banner view before the activity's own teardown runs.
        mAdView.destroy();
        super.onDestroy();
    }

}
