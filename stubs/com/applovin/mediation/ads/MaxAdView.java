/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves and whose ad service is not
 * rebuilt: only the members the project calls. Loads answer from their input: an empty ad unit id
 * fails, any other loads a placeholder ad on the main looper.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.LoadedAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * A MAX banner slot. In a layout its ad unit comes from the adUnitId attribute and its format
 * from adFormat (BANNER, the default, or MREC); a load shows a placeholder of that size.
 */
public class MaxAdView extends FrameLayout {
    private MaxAdViewAdListener listener;
    private String adUnitId;
    private MaxAdFormat format = MaxAdFormat.BANNER;

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("adUnitId".equals(attrs.getAttributeName(i))) {
                int resource = attrs.getAttributeResourceValue(i, 0);
                adUnitId = resource != 0 ? context.getString(resource) : attrs.getAttributeValue(i);
            } else if ("adFormat".equals(attrs.getAttributeName(i)) && "MREC".equals(attrs.getAttributeValue(i))) {
                format = MaxAdFormat.MREC;
            }
        }
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            LoadedAd ad = new LoadedAd(adUnitId, format);
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, ad);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            TextView creative = new TextView(getContext());
            creative.setLayoutParams(new LayoutParams((int) (format.getWidth() * density), (int) (format.getHeight() * density), Gravity.CENTER_HORIZONTAL));
            creative.setGravity(Gravity.CENTER);
            creative.setBackgroundColor(Color.rgb(0x00, 0x83, 0x8F));
            creative.setTextColor(Color.WHITE);
            creative.setText("MAX " + format.getLabel() + " " + adUnitId);
            creative.setOnClickListener(v -> listener.onAdClicked(ad));
            removeAllViews();
            addView(creative);
            listener.onAdLoaded(ad);
            listener.onAdDisplayed(ad);
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
