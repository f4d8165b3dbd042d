/*
 * Demo screen that requests a MoPub native ad, renders it into a container with the Smaato native
 * renderer and marks progress by bolding status labels built from a string array. onCreate reads
 * the ad unit ID from the layout, creates the MoPubNative with a listener for load results,
 * registers the renderer and builds one TextView per state. Before each request, the button clears
 * the container and un-bolds every label. A loaded ad gets an event listener that bolds the
 * impression and click labels.
 */
package com.smaato.sdk.demoapp.adapters.mopub;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.SmaatoMoPubNativeRenderer;
import com.mopub.nativeads.SmaatoMoPubNativeViewBinder;
import com.smaato.sdk.demoapp.R;
import com.smaato.sdk.demoapp.databinding.ActivityShowMopubNativeBinding;

import java.util.ArrayList;
import java.util.List;

public class ShowMopubNativeActivity extends AppCompatActivity {

    private MoPubNative mopub;
    private ActivityShowMopubNativeBinding binding;
    /**
     * Positions follow R.array.native_ad_states: the listeners bold index 0 on load, 1 on
     * impression, 2 on click and 4 on failure, so the array needs at least five entries.
     */
    private final List<TextView> states = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowMopubNativeBinding.inflate(getLayoutInflater());
        // The ID is the text the layout puts in adUnitId, read once when the screen is created.
        String adUnitId = binding.adUnitId.getText().toString();

        setContentView(binding.getRoot());

        mopub = new MoPubNative(this, adUnitId, new MopubNetworkListener());

        // Maps each native ad asset to a view ID in layout_native_ad; the renderer is registered
        // before any request can be made.
        final SmaatoMoPubNativeRenderer rendererWithSmaato = new SmaatoMoPubNativeRenderer(
                new SmaatoMoPubNativeViewBinder.Builder(R.layout.layout_native_ad)
                        .mediaLayoutId(R.id.media)
                        .iconImageId(R.id.icon)
                        .titleId(R.id.title)
                        .textId(R.id.main_text)
                        .callToActionId(R.id.cta)
                        .ratingId(R.id.rating)
                        .build());

        mopub.registerAdRenderer(rendererWithSmaato);

        for (final String text : getResources().getStringArray(R.array.native_ad_states)) {
            final TextView tv = new TextView(this);
            binding.adStates.addView(tv);
            tv.setText(text);
            states.add(tv);
        }

        binding.btnLoadAndShow.setOnClickListener(v -> {
            binding.adContainer.removeAllViews();
            // clear states bold
            for (TextView state : states) {
                // Typeface.create with NORMAL makes a plain variant of the current typeface,
                // undoing the bold set by the listeners.
                state.setTypeface(Typeface.create(state.getTypeface(), Typeface.NORMAL));
            }

            mopub.makeRequest();
        });
    }

    private class MopubNetworkListener implements MoPubNative.MoPubNativeNetworkListener {

        private final AdapterHelper helper = new AdapterHelper(ShowMopubNativeActivity.this,
                0,
                3);

        @Override
        public void onNativeLoad(final NativeAd nativeAd) {

            states.get(0).setTypeface(states.get(0).getTypeface(), Typeface.BOLD);
            // Renders the ad through the registered renderer into the container, passing null as
            // the view to reuse.
            final View renderedAdView = helper.getAdView(null, binding.adContainer, nativeAd);
            // Attaches the impression and click listener before the rendered view is added to the
            // container.
            nativeAd.setMoPubNativeEventListener(new MoPubEventListener());

            binding.adContainer.addView(
                    renderedAdView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            );
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            states.get(4).setTypeface(states.get(4).getTypeface(), Typeface.BOLD);
        }
    }

    private class MoPubEventListener implements NativeAd.MoPubNativeEventListener {
        @Override
        public void onImpression(View view) {
            states.get(1).setTypeface(states.get(1).getTypeface(), Typeface.BOLD);
        }

        @Override
        public void onClick(View view) {
            states.get(2).setTypeface(states.get(2).getTypeface(), Typeface.BOLD);
        }
    }

    @Override
    protected void onDestroy() {
        mopub.destroy();
        super.onDestroy();
    }
}
