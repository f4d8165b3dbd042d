/*
 * Loads a native ad for the ad space id typed on screen, renders it into a freshly inflated
 * layout, and attaches that layout to the container only when Show is tapped. A column of
 * TextViews, built from a string array, acts as a status board. Each listener callback bolds one
 * row by its index: 0 loaded, 1 impressed, 2 clicked, 3 TTL expired, 4 failed. Tapping Load clears
 * the container, disables Show and unbolds every row before a new request. A latency analyzer
 * stamps the request and response times.
 */
package com.smaato.sdk.demoapp.nativead;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.databinding.ActivityShowNativeAdsBinding;
import com.smaato.sdk.demoapp.databinding.LayoutNativeAdBinding;
import com.smaato.sdk.demoapp.utils.DatadogLatencyAnalyzer;
import com.smaato.sdk.nativead.NativeAd;
import com.smaato.sdk.nativead.NativeAdError;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.NativeAdRequest;

import java.util.ArrayList;
import java.util.List;

public class ShowNativeAdActivity extends AppCompatActivity {
    /**
     * Rows are kept in the string array's order, and the callbacks address them by index 0 to 4,
     * so the array needs at least five entries.
     */
    private final List<TextView> states = new ArrayList<>();
    private ActivityShowNativeAdsBinding binding;
    private DatadogLatencyAnalyzer datadogLatencyAnalyzer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowNativeAdsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.publisherId.setText(SmaatoSdk.getPublisherId());

        for (String text : getResources().getStringArray(R.array.native_ad_states)) {
            TextView textView = new TextView(this);
            textView.setText(text);
            binding.adStates.addView(textView);
            states.add(textView);
        }
        // Each Load resets the screen first, so a shown ad and bold rows from an earlier load do
        // not carry over.
        binding.btnLoad.setOnClickListener(v -> {
            binding.adContainer.removeAllViews();
            binding.btnShow.setEnabled(false);
            for (TextView textView : states) {
                // unbold all
                textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
            }
            final CharSequence adSpaceId = binding.adspaceId.getText();
            // A null or empty ad space id leaves the screen reset but sends no request.
            if (adSpaceId != null && adSpaceId.length() > 0) {
                loadAd(adSpaceId.toString());
            }
        });
        datadogLatencyAnalyzer = new DatadogLatencyAnalyzer();
        datadogLatencyAnalyzer.initialiseLogger();
    }

    private void loadAd(String adSpaceId) {
        // The request time is stamped before the load starts, so the latency covers the whole SDK
        // round trip.
        datadogLatencyAnalyzer.setAdRequestTimeStamp();
        NativeAd.loadAd(
                this,
                NativeAdRequest
                        .builder()
                        .adSpaceId(adSpaceId)
                        .build(),
                new NativeAd.Listener() {
                    @Override
                    public void onAdLoaded(@NonNull NativeAd nativeAd, @NonNull NativeAdRenderer renderer) {
                        datadogLatencyAnalyzer.setAdResponseTimeStamp();
                        // The second argument is passed as an empty string, and "Native" labels
                        // the ad type in the log.
                        datadogLatencyAnalyzer.logData(nativeAd.request().adSpaceId(), "", "Native");
                        // A new layout is inflated for each loaded ad, and the renderer fills its
                        // widgets through NativeAdViewImpl.
                        final LayoutNativeAdBinding nativeAdBinding = LayoutNativeAdBinding.inflate(getLayoutInflater());
                        renderer.renderInView(new NativeAdViewImpl(nativeAdBinding));
                        // Impressions are tracked on the whole ad layout, but clicks are
                        // registered only on the call-to-action view.
                        renderer.registerForImpression(nativeAdBinding.getRoot());
                        renderer.registerForClicks(nativeAdBinding.cta);
                        // bold text and enable the "show" button
                        states.get(0).setTypeface(states.get(0).getTypeface(), Typeface.BOLD);

                        // The rendered layout is held in this listener until Show is tapped. Show
                        // stays disabled until the listener is installed.
                        binding.btnShow.setOnClickListener(v -> {
                            binding.adContainer.addView(nativeAdBinding.getRoot(),
                                            new FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT));
                            // The listener removes itself after the first tap. Adding the same
                            // root a second time would fail, because a view that already has a
                            // parent cannot be added again.
                            v.setOnClickListener(null);
                        });
                        binding.btnShow.setEnabled(true);
                    }

                    // Marks row 1, the impression state.
                    @Override
                    public void onAdImpressed(@NonNull NativeAd nativeAd) {
                        // bold text
                        states.get(1).setTypeface(states.get(0).getTypeface(), Typeface.BOLD);
                    }

                    // Marks row 2, the click state.
                    @Override
                    public void onAdClicked(@NonNull NativeAd nativeAd) {
                        // bold text
                        states.get(2).setTypeface(states.get(0).getTypeface(), Typeface.BOLD);
                    }

                    // Marks row 3, which signals that the loaded ad has passed its time to live.
                    @Override
                    public void onTtlExpired(@NonNull NativeAd nativeAd) {
                        // bold text
                        states.get(3).setTypeface(states.get(0).getTypeface(), Typeface.BOLD);
                    }

                    // Marks row 4, the failure state. Show stays disabled, because the Load
                    // handler turned it off and only onAdLoaded turns it on.
                    @Override
                    public void onAdFailedToLoad(@NonNull NativeAd nativeAd, @NonNull NativeAdError error) {
                        // bold text
                        states.get(4).setTypeface(states.get(0).getTypeface(), Typeface.BOLD);
                    }
                });
    }
}
