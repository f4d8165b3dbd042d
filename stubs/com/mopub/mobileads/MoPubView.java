/*
 * Stand-in for the MoPub SDK, which no registry here serves and whose ad service is not rebuilt:
 * only the members the project calls. Loads answer from their input: an empty ad unit id fails
 * with MISSING_AD_UNIT_ID, any other loads a placeholder ad on the main looper.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A MoPub banner slot: a load shows a placeholder of the ad size naming the ad unit; a tap on it
 * fires clicked.
 */
public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public enum MoPubAdSize {
        MATCH_VIEW(-1),
        HEIGHT_50(50),
        HEIGHT_90(90),
        HEIGHT_250(250),
        HEIGHT_280(280);

        private final int height;

        MoPubAdSize(int height) {
            this.height = height;
        }

        /** The size of the given height in dp; MATCH_VIEW for any other. */
        public static MoPubAdSize valueOf(int height) {
            for (MoPubAdSize size : values()) {
                if (size.height == height) {
                    return size;
                }
            }
            return MATCH_VIEW;
        }
    }

    private BannerAdListener listener;
    private String adUnitId;
    private MoPubAdSize adSize = MoPubAdSize.HEIGHT_50;
    private boolean autorefreshEnabled = true;

    public MoPubView(Context context) {
        super(context);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setAutorefreshEnabled(boolean autorefreshEnabled) {
        this.autorefreshEnabled = autorefreshEnabled;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            int height = adSize == MoPubAdSize.MATCH_VIEW ? LayoutParams.MATCH_PARENT : (int) (adSize.height * density);
            TextView creative = new TextView(getContext());
            creative.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER_HORIZONTAL));
            creative.setGravity(Gravity.CENTER);
            creative.setBackgroundColor(Color.rgb(0xAD, 0x14, 0x57));
            creative.setTextColor(Color.WHITE);
            creative.setText("MoPub " + adUnitId);
            creative.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClicked(this);
                }
            });
            removeAllViews();
            addView(creative);
            listener.onBannerLoaded(this);
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
