/*
 * Stand-in for the Smaato SDK's ad formats, which talk to the ad server (an ad service, not
 * rebuilt here): only the members the project calls. It answers from the request: an empty ad
 * space id fails with INVALID_REQUEST, any other loads a placeholder creative on the main looper.
 */
package com.smaato.sdk.banner.widget;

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

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.ad.AdRequestParams;

import java.util.UUID;

/**
 * A banner slot. A load puts a placeholder creative of the requested size in it, which names the
 * ad space; the impression fires once the creative is shown, a tap fires clicked, and with auto
 * reload on the same ad space loads again after the interval.
 */
public class BannerView extends FrameLayout {

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        default void onAdImpression(BannerView bannerView) {
        }

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = () -> loadAd(getAdSpaceId(), this.bannerAdSize);
    private EventListener eventListener;
    private AutoReloadInterval autoReloadInterval = AutoReloadInterval.DEFAULT;
    private String adSpaceId;
    private BannerAdSize bannerAdSize;
    private String sessionId;
    private boolean impressionPending;
    private String mediationNetworkName;
    private String mediationNetworkSDKVersion;
    private String mediationAdapterVersion;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setAutoReloadInterval(AutoReloadInterval autoReloadInterval) {
        this.autoReloadInterval = autoReloadInterval;
        handler.removeCallbacks(reload);
        scheduleReload();
    }

    public AutoReloadInterval getAutoReloadInterval() {
        return autoReloadInterval;
    }

    /**
     * The older load that names the publisher too; an empty publisher id fails the load.
     */
    public void loadAd(String publisherId, String adSpaceId, BannerAdSize bannerAdSize) {
        loadAd(TextUtils.isEmpty(publisherId) ? null : adSpaceId, bannerAdSize);
    }

    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize, AdRequestParams adRequestParams) {
        loadAd(adSpaceId, bannerAdSize);
    }

    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize) {
        this.adSpaceId = adSpaceId;
        this.bannerAdSize = bannerAdSize;
        handler.removeCallbacks(reload);
        handler.post(() -> {
            if (TextUtils.isEmpty(adSpaceId) || bannerAdSize == null) {
                sessionId = null;
                if (eventListener != null) {
                    eventListener.onAdFailedToLoad(this, BannerError.INVALID_REQUEST);
                }
                return;
            }
            sessionId = UUID.randomUUID().toString();
            removeAllViews();
            addView(createCreative(adSpaceId, bannerAdSize));
            impressionPending = true;
            if (eventListener != null) {
                eventListener.onAdLoaded(this);
            }
            fireImpressionIfShown();
            scheduleReload();
        });
    }

    private View createCreative(String adSpaceId, BannerAdSize size) {
        float density = getResources().getDisplayMetrics().density;
        TextView creative = new TextView(getContext());
        creative.setLayoutParams(new LayoutParams((int) (size.width * density), (int) (size.height * density), Gravity.CENTER_HORIZONTAL));
        creative.setGravity(Gravity.CENTER);
        creative.setBackgroundColor(Color.rgb(0x00, 0x69, 0x5C));
        creative.setTextColor(Color.WHITE);
        creative.setText("Ad " + adSpaceId + " " + size.width + "x" + size.height);
        creative.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(this);
            }
        });
        return creative;
    }

    private void scheduleReload() {
        if (sessionId != null && autoReloadInterval != AutoReloadInterval.DISABLED) {
            handler.postDelayed(reload, autoReloadInterval.seconds * 1000L);
        }
    }

    private void fireImpressionIfShown() {
        if (impressionPending && isShown()) {
            impressionPending = false;
            if (eventListener != null) {
                eventListener.onAdImpression(this);
            }
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        fireImpressionIfShown();
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The loaded creative's id: the ad space and session it was served for. */
    public String getCreativeId() {
        return sessionId == null ? null : adSpaceId + "-" + sessionId;
    }

    public void setMediationNetworkName(String mediationNetworkName) {
        this.mediationNetworkName = mediationNetworkName;
    }

    public void setMediationNetworkSDKVersion(String mediationNetworkSDKVersion) {
        this.mediationNetworkSDKVersion = mediationNetworkSDKVersion;
    }

    public void setMediationAdapterVersion(String mediationAdapterVersion) {
        this.mediationAdapterVersion = mediationAdapterVersion;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        eventListener = null;
    }
}
