/*
 * Maps the banner demo screen layout onto typed fields: a BannerView, a bannerViewStub text view,
 * load and show buttons, a footer, five ad-event status text views and an auto-reload
 * SwitchCompat. Both inflate overloads build activity_show_banner_ads and pass its root to bind,
 * which looks up these eleven views in a fixed order beneath the RelativeLayout root. The binding
 * is built only when every lookup succeeds; the first miss ends bind with a NullPointerException
 * naming that id.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.demoapp.R;

public final class ActivityShowBannerAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view found under banner_view is assigned straight to this type, so that layout element
   * must be a BannerView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView bannerViewStub;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final Button buttonShow;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView onAdClickedView;

  @NonNull
  public final TextView onAdFailedToLoadView;

  @NonNull
  public final TextView onAdImpressionView;

  @NonNull
  public final TextView onAdLoadedView;

  @NonNull
  public final TextView onAdTtlExpiredView;

  /**
   * Likewise, the switch_auto_reload element must be a SwitchCompat or a subclass; a platform
   * Switch would not fit this type.
   */
  @NonNull
  public final SwitchCompat switchAutoReload;

  private ActivityShowBannerAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerView bannerView, @NonNull TextView bannerViewStub, @NonNull Button buttonLoad,
      @NonNull Button buttonShow, @NonNull LinearLayout footer, @NonNull TextView onAdClickedView,
      @NonNull TextView onAdFailedToLoadView, @NonNull TextView onAdImpressionView,
      @NonNull TextView onAdLoadedView, @NonNull TextView onAdTtlExpiredView,
      @NonNull SwitchCompat switchAutoReload) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerViewStub = bannerViewStub;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.onAdClickedView = onAdClickedView;
    this.onAdFailedToLoadView = onAdFailedToLoadView;
    this.onAdImpressionView = onAdImpressionView;
    this.onAdLoadedView = onAdLoadedView;
    this.onAdTtlExpiredView = onAdTtlExpiredView;
    this.switchAutoReload = switchAutoReload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_show_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBannerAdsBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Example: if the layout lacks on_ad_ttl_expired_view, the first nine lookups succeed, the
    // tenth breaks out with id set to R.id.on_ad_ttl_expired_view, and switch_auto_reload is never
    // checked. With several views missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.banner_view_stub;
      TextView bannerViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewStub == null) {
        break missingId;
      }

      id = R.id.button_load;
      Button buttonLoad = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoad == null) {
        break missingId;
      }

      id = R.id.button_show;
      Button buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.on_ad_clicked_view;
      TextView onAdClickedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdClickedView == null) {
        break missingId;
      }

      id = R.id.on_ad_failed_to_load_view;
      TextView onAdFailedToLoadView = ViewBindings.findChildViewById(rootView, id);
      if (onAdFailedToLoadView == null) {
        break missingId;
      }

      id = R.id.on_ad_impression_view;
      TextView onAdImpressionView = ViewBindings.findChildViewById(rootView, id);
      if (onAdImpressionView == null) {
        break missingId;
      }

      id = R.id.on_ad_loaded_view;
      TextView onAdLoadedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdLoadedView == null) {
        break missingId;
      }

      id = R.id.on_ad_ttl_expired_view;
      TextView onAdTtlExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (onAdTtlExpiredView == null) {
        break missingId;
      }

      id = R.id.switch_auto_reload;
      SwitchCompat switchAutoReload = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoReload == null) {
        break missingId;
      }

      // The cast requires the top-level layout element to be a RelativeLayout.
      return new ActivityShowBannerAdsBinding((RelativeLayout) rootView, bannerView, bannerViewStub,
          buttonLoad, buttonShow, footer, onAdClickedView, onAdFailedToLoadView, onAdImpressionView,
          onAdLoadedView, onAdTtlExpiredView, switchAutoReload);
    }
    // The int id becomes its full resource name, so the example above yields a message ending in
    // id/on_ad_ttl_expired_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
