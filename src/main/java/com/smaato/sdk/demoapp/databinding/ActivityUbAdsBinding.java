/*
 * Binds a ConstraintLayout screen holding five buttons to typed fields. inflate builds the tree
 * from R.layout.activity_ub_ads and passes the root to bind. bind returns a binding only when all
 * five buttons are found, and throws a NullPointerException naming the missing ID otherwise.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityUbAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ubBanner;

  @NonNull
  public final Button ubInterstitial;

  @NonNull
  public final Button ubNative;

  @NonNull
  public final Button ubOutstream;

  @NonNull
  public final Button ubRewarded;

  /**
   * Private; reached only from bind once every button has been found.
   */
  private ActivityUbAdsBinding(@NonNull ConstraintLayout rootView, @NonNull Button ubBanner,
      @NonNull Button ubInterstitial, @NonNull Button ubNative, @NonNull Button ubOutstream,
      @NonNull Button ubRewarded) {
    this.rootView = rootView;
    this.ubBanner = ubBanner;
    this.ubInterstitial = ubInterstitial;
    this.ubNative = ubNative;
    this.ubOutstream = ubOutstream;
    this.ubRewarded = ubRewarded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params, and attachToRoot false keeps the
    // returned view as the layout root. A true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_ub_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ub_banner;
      Button ubBanner = ViewBindings.findChildViewById(rootView, id);
      if (ubBanner == null) {
        break missingId;
      }

      id = R.id.ub_interstitial;
      Button ubInterstitial = ViewBindings.findChildViewById(rootView, id);
      if (ubInterstitial == null) {
        break missingId;
      }

      id = R.id.ub_native;
      Button ubNative = ViewBindings.findChildViewById(rootView, id);
      if (ubNative == null) {
        break missingId;
      }

      id = R.id.ub_outstream;
      Button ubOutstream = ViewBindings.findChildViewById(rootView, id);
      if (ubOutstream == null) {
        break missingId;
      }

      id = R.id.ub_rewarded;
      Button ubRewarded = ViewBindings.findChildViewById(rootView, id);
      if (ubRewarded == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityUbAdsBinding((ConstraintLayout) rootView, ubBanner, ubInterstitial,
          ubNative, ubOutstream, ubRewarded);
    }
    // Yields a name like package:id/ub_native for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
