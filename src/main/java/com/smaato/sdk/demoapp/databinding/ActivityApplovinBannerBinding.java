/*
 * Gives typed access to the load button and the two MaxAdView instances of the AppLovin banner
 * screen, whose root is a ConstraintLayout. Inflation goes through inflate to bind, which looks up
 * the three views in a fixed order. It either returns a binding holding all of them or throws.
 * getRoot hands back the same root view that bind received, so a caller can set it as content and
 * still reach the children through the fields.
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

import com.applovin.mediation.ads.MaxAdView;
import com.smaato.sdk.demoapp.R;

public final class ActivityApplovinBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityApplovinBannerLoadButton;

  @NonNull
  public final MaxAdView activityApplovinBannerMaxAdView;

  @NonNull
  public final MaxAdView activityApplovinBannerMrecMaxAdView;

  private ActivityApplovinBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityApplovinBannerLoadButton,
      @NonNull MaxAdView activityApplovinBannerMaxAdView,
      @NonNull MaxAdView activityApplovinBannerMrecMaxAdView) {
    this.rootView = rootView;
    this.activityApplovinBannerLoadButton = activityApplovinBannerLoadButton;
    this.activityApplovinBannerMaxAdView = activityApplovinBannerMaxAdView;
    this.activityApplovinBannerMrecMaxAdView = activityApplovinBannerMrecMaxAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplovinBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout attributes against,
    // so the root's own layout params from the XML are dropped. Use the three-argument form when a
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplovinBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_applovin_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplovinBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent view. If both MaxAdView ids are
    // missing, only activity_applovin_banner_maxAdView is reported.
    missingId: {
      id = R.id.activity_applovin_banner_load_button;
      Button activityApplovinBannerLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApplovinBannerLoadButton == null) {
        break missingId;
      }

      id = R.id.activity_applovin_banner_maxAdView;
      MaxAdView activityApplovinBannerMaxAdView = ViewBindings.findChildViewById(rootView, id);
      if (activityApplovinBannerMaxAdView == null) {
        break missingId;
      }

      id = R.id.activity_applovin_banner_mrec_maxAdView;
      MaxAdView activityApplovinBannerMrecMaxAdView = ViewBindings.findChildViewById(rootView, id);
      if (activityApplovinBannerMrecMaxAdView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException even after all children were found.
      return new ActivityApplovinBannerBinding((ConstraintLayout) rootView,
          activityApplovinBannerLoadButton, activityApplovinBannerMaxAdView,
          activityApplovinBannerMrecMaxAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
