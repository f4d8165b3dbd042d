/*
 * Binds the views of the interstitial-ads screen layout to typed final fields, so an activity can
 * reach its buttons, footer and text views without doing its own lookups. inflate builds the tree
 * from R.layout.activity_show_interstitial_ads and passes its root to bind. bind can also be
 * called on a tree that already exists. bind resolves every required view by ID and either returns
 * a fully populated instance or throws, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityShowInterstitialAdsBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final Button buttonShow;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView interstitialInfoView;

  @NonNull
  public final TextView onAdClickedView;

  @NonNull
  public final TextView onAdClosedView;

  @NonNull
  public final TextView onAdErrorView;

  @NonNull
  public final TextView onAdFailedToLoadView;

  @NonNull
  public final TextView onAdImpressionView;

  @NonNull
  public final TextView onAdLoadedView;

  @NonNull
  public final TextView onAdOpenedView;

  @NonNull
  public final TextView onAdTtlExpiredView;

  /**
   * Private so that instances come only from bind, after every view has been checked for null; it
   * only stores the references.
   */
  private ActivityShowInterstitialAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoad, @NonNull Button buttonShow, @NonNull LinearLayout footer,
      @NonNull TextView interstitialInfoView, @NonNull TextView onAdClickedView,
      @NonNull TextView onAdClosedView, @NonNull TextView onAdErrorView,
      @NonNull TextView onAdFailedToLoadView, @NonNull TextView onAdImpressionView,
      @NonNull TextView onAdLoadedView, @NonNull TextView onAdOpenedView,
      @NonNull TextView onAdTtlExpiredView) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.interstitialInfoView = interstitialInfoView;
    this.onAdClickedView = onAdClickedView;
    this.onAdClosedView = onAdClosedView;
    this.onAdErrorView = onAdErrorView;
    this.onAdFailedToLoadView = onAdFailedToLoadView;
    this.onAdImpressionView = onAdImpressionView;
    this.onAdLoadedView = onAdLoadedView;
    this.onAdOpenedView = onAdOpenedView;
    this.onAdTtlExpiredView = onAdTtlExpiredView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to the
   * screen itself.
   */
  @NonNull
  public static ActivityShowInterstitialAdsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowInterstitialAdsBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it. attachToRoot
    // is false so the call returns the layout's own root, which bind needs, instead of the parent.
    // Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_show_interstitial_ads, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve required views with ViewBindings.findChildViewById, which searches the
   * children of rootView and does not match rootView itself. It either returns a complete binding
   * or throws; it never returns null.
   */
  @NonNull
  public static ActivityShowInterstitialAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the ID that failed; if both
      // button_load and footer are missing, the error names button_load because it is checked
      // first.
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

      id = R.id.interstitial_info_view;
      TextView interstitialInfoView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialInfoView == null) {
        break missingId;
      }

      id = R.id.on_ad_clicked_view;
      TextView onAdClickedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdClickedView == null) {
        break missingId;
      }

      id = R.id.on_ad_closed_view;
      TextView onAdClosedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdClosedView == null) {
        break missingId;
      }

      id = R.id.on_ad_error_view;
      TextView onAdErrorView = ViewBindings.findChildViewById(rootView, id);
      if (onAdErrorView == null) {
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

      id = R.id.on_ad_opened_view;
      TextView onAdOpenedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdOpenedView == null) {
        break missingId;
      }

      id = R.id.on_ad_ttl_expired_view;
      TextView onAdTtlExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (onAdTtlExpiredView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityShowInterstitialAdsBinding((RelativeLayout) rootView, buttonLoad,
          buttonShow, footer, interstitialInfoView, onAdClickedView, onAdClosedView, onAdErrorView,
          onAdFailedToLoadView, onAdImpressionView, onAdLoadedView, onAdOpenedView,
          onAdTtlExpiredView);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/button_show, so the
    // exception message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
