/*
 * Gives typed access to the AdMob banner screen: a RelativeLayout root with an AdView, a load
 * button, a footer layout, seven event-label TextViews and a publisher id TextView. The inflate
 * overloads expand the layout and pass the root to bind. bind resolves all twelve children in a
 * fixed order and calls the private constructor only when every lookup succeeded. Any instance
 * therefore has all fields non-null, and a missing view ends in an exception naming its id.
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

import com.google.android.gms.ads.AdView;
import com.smaato.sdk.demoapp.R;

public final class ActivityShowAdmobBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView labelOnAdClicked;

  @NonNull
  public final TextView labelOnAdClosed;

  @NonNull
  public final TextView labelOnAdFailedToLoad;

  @NonNull
  public final TextView labelOnAdImpression;

  @NonNull
  public final TextView labelOnAdLeftApplication;

  @NonNull
  public final TextView labelOnAdLoaded;

  @NonNull
  public final TextView labelOnAdOpened;

  @NonNull
  public final TextView publisherId;

  private ActivityShowAdmobBannerBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull Button buttonLoad, @NonNull LinearLayout footer, @NonNull TextView labelOnAdClicked,
      @NonNull TextView labelOnAdClosed, @NonNull TextView labelOnAdFailedToLoad,
      @NonNull TextView labelOnAdImpression, @NonNull TextView labelOnAdLeftApplication,
      @NonNull TextView labelOnAdLoaded, @NonNull TextView labelOnAdOpened,
      @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonLoad = buttonLoad;
    this.footer = footer;
    this.labelOnAdClicked = labelOnAdClicked;
    this.labelOnAdClosed = labelOnAdClosed;
    this.labelOnAdFailedToLoad = labelOnAdFailedToLoad;
    this.labelOnAdImpression = labelOnAdImpression;
    this.labelOnAdLeftApplication = labelOnAdLeftApplication;
    this.labelOnAdLoaded = labelOnAdLoaded;
    this.labelOnAdOpened = labelOnAdOpened;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAdmobBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is not attached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, while the parent still shapes
    // its layout params. The explicit addView below handles attaching and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_show_admob_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAdmobBannerBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Each lookup assigns id before trying it, so breaking out leaves id at the first missing
    // view. The order is adView, button_load, footer, the seven label ids, then publisher_id. If
    // footer and publisher_id are both missing, only footer is reported.
    missingId: {
      id = R.id.adView;
      // The declared variable type fixes the cast applied to the found view. A view with this id
      // that is not an AdView throws ClassCastException instead of being treated as missing.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_load;
      Button buttonLoad = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoad == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // All seven label lookups below follow the same rule: each must be a TextView, and a missing
      // one stops the sequence at its own id.
      id = R.id.label_onAdClicked;
      TextView labelOnAdClicked = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdClicked == null) {
        break missingId;
      }

      id = R.id.label_onAdClosed;
      TextView labelOnAdClosed = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdClosed == null) {
        break missingId;
      }

      id = R.id.label_onAdFailedToLoad;
      TextView labelOnAdFailedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdFailedToLoad == null) {
        break missingId;
      }

      id = R.id.label_onAdImpression;
      TextView labelOnAdImpression = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdImpression == null) {
        break missingId;
      }

      id = R.id.label_onAdLeftApplication;
      TextView labelOnAdLeftApplication = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdLeftApplication == null) {
        break missingId;
      }

      id = R.id.label_onAdLoaded;
      TextView labelOnAdLoaded = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdLoaded == null) {
        break missingId;
      }

      id = R.id.label_onAdOpened;
      TextView labelOnAdOpened = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdOpened == null) {
        break missingId;
      }

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityShowAdmobBannerBinding((RelativeLayout) rootView, adView, buttonLoad,
          footer, labelOnAdClicked, labelOnAdClosed, labelOnAdFailedToLoad, labelOnAdImpression,
          labelOnAdLeftApplication, labelOnAdLoaded, labelOnAdOpened, publisherId);
    }
    // getResourceName gives the failed id's full package:type/entry name, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
