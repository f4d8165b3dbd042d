/*
 * Gives typed access to the mediation screen: a LinearLayout root with two adapter TextViews and
 * eight Buttons, split into admob and applovin groups. Either inflate overload inflates the layout
 * and hands its root to bind. bind resolves all ten children by id in a fixed order before calling
 * the private constructor. As a result, an instance exists only when every view was found, and a
 * missing id ends in an exception that names it.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityMediationAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView admobAdapters;

  @NonNull
  public final Button admobBanner;

  @NonNull
  public final Button admobInterstitial;

  @NonNull
  public final Button admobNative;

  @NonNull
  public final Button admobRewarded;

  @NonNull
  public final TextView applovinAdapters;

  @NonNull
  public final Button applovinBanner;

  @NonNull
  public final Button applovinBannerMrec;

  @NonNull
  public final Button applovinInterstitial;

  @NonNull
  public final Button applovinRewarded;

  private ActivityMediationAdsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView admobAdapters, @NonNull Button admobBanner,
      @NonNull Button admobInterstitial, @NonNull Button admobNative,
      @NonNull Button admobRewarded, @NonNull TextView applovinAdapters,
      @NonNull Button applovinBanner, @NonNull Button applovinBannerMrec,
      @NonNull Button applovinInterstitial, @NonNull Button applovinRewarded) {
    this.rootView = rootView;
    this.admobAdapters = admobAdapters;
    this.admobBanner = admobBanner;
    this.admobInterstitial = admobInterstitial;
    this.admobNative = admobNative;
    this.admobRewarded = admobRewarded;
    this.applovinAdapters = applovinAdapters;
    this.applovinBanner = applovinBanner;
    this.applovinBannerMrec = applovinBannerMrec;
    this.applovinInterstitial = applovinInterstitial;
    this.applovinRewarded = applovinRewarded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediationAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediationAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false keeps the returned root as the layout's own
    // root and not the parent. The parent still shapes the layout params, and the explicit addView
    // below does the attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_mediation_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediationAdsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Each of the ten lookups overwrites id before it is tried, so a break leaves id at the view
    // that failed. The order also decides which view is reported: if admob_native and
    // applovin_banner are both missing, admob_native is named because it is checked first.
    missingId: {
      id = R.id.admob_adapters;
      // The lookup's result type comes from the variable it is assigned to. A view found under
      // this id whose class is not TextView therefore throws ClassCastException here rather than
      // returning null.
      TextView admobAdapters = ViewBindings.findChildViewById(rootView, id);
      if (admobAdapters == null) {
        break missingId;
      }

      id = R.id.admob_banner;
      Button admobBanner = ViewBindings.findChildViewById(rootView, id);
      if (admobBanner == null) {
        break missingId;
      }

      id = R.id.admob_interstitial;
      Button admobInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (admobInterstitial == null) {
        break missingId;
      }

      id = R.id.admob_native;
      Button admobNative = ViewBindings.findChildViewById(rootView, id);
      if (admobNative == null) {
        break missingId;
      }

      id = R.id.admob_rewarded;
      Button admobRewarded = ViewBindings.findChildViewById(rootView, id);
      if (admobRewarded == null) {
        break missingId;
      }

      id = R.id.applovin_adapters;
      TextView applovinAdapters = ViewBindings.findChildViewById(rootView, id);
      if (applovinAdapters == null) {
        break missingId;
      }

      id = R.id.applovin_banner;
      Button applovinBanner = ViewBindings.findChildViewById(rootView, id);
      if (applovinBanner == null) {
        break missingId;
      }

      id = R.id.applovin_banner_mrec;
      Button applovinBannerMrec = ViewBindings.findChildViewById(rootView, id);
      if (applovinBannerMrec == null) {
        break missingId;
      }

      id = R.id.applovin_interstitial;
      Button applovinInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (applovinInterstitial == null) {
        break missingId;
      }

      id = R.id.applovin_rewarded;
      Button applovinRewarded = ViewBindings.findChildViewById(rootView, id);
      if (applovinRewarded == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMediationAdsBinding((LinearLayout) rootView, admobAdapters, admobBanner,
          admobInterstitial, admobNative, admobRewarded, applovinAdapters, applovinBanner,
          applovinBannerMrec, applovinInterstitial, applovinRewarded);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as the view's name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
