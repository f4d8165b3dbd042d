/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no registry here serves and whose ad
 * service is not rebuilt: only the members the project calls. Loads answer from their input: an
 * empty ad unit id fails with ERROR_CODE_INVALID_REQUEST, any other succeeds on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A banner slot. A load puts a placeholder creative of the ad size in it, naming the ad unit;
 * the impression fires once it is shown, and a tap fires clicked and opened. In a layout the ad
 * unit id and size come from the adUnitId and adSize attributes (BANNER, MEDIUM_RECTANGLE or WxH).
 */
public class AdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private boolean impressionPending;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int resource = attrs.getAttributeResourceValue(i, 0);
            String value = resource != 0 ? context.getString(resource) : attrs.getAttributeValue(i);
            if ("adUnitId".equals(attrs.getAttributeName(i))) {
                adUnitId = value;
            } else if ("adSize".equals(attrs.getAttributeName(i))) {
                adSize = parseSize(value);
            }
        }
    }

    private static AdSize parseSize(String size) {
        if ("MEDIUM_RECTANGLE".equals(size)) {
            return AdSize.MEDIUM_RECTANGLE;
        }
        String[] parts = size.split("x");
        return parts.length == 2 ? new AdSize(Integer.parseInt(parts[0]), Integer.parseInt(parts[1])) : AdSize.BANNER;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            if (adListener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.onAdFailedToLoad(AdRequest.invalidRequest(adUnitId));
                return;
            }
            removeAllViews();
            addView(createCreative());
            impressionPending = true;
            adListener.onAdLoaded();
            fireImpressionIfShown();
        });
    }

    private View createCreative() {
        float density = getResources().getDisplayMetrics().density;
        TextView creative = new TextView(getContext());
        creative.setLayoutParams(new LayoutParams((int) (adSize.getWidth() * density), (int) (adSize.getHeight() * density), Gravity.CENTER_HORIZONTAL));
        creative.setGravity(Gravity.CENTER);
        creative.setBackgroundColor(Color.rgb(0x45, 0x27, 0xA0));
        creative.setTextColor(Color.WHITE);
        creative.setText("AdMob " + adUnitId + " " + adSize.getWidth() + "x" + adSize.getHeight());
        creative.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
        return creative;
    }

    private void fireImpressionIfShown() {
        if (impressionPending && isShown() && adListener != null) {
            impressionPending = false;
            adListener.onAdImpression();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        fireImpressionIfShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        fireImpressionIfShown();
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        adListener = null;
    }
}
