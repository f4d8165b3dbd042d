/*
 * Gives typed access to the three buttons of the ad-types screen layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the tree from R.layout.activity_ad_types and pass
 * it to bind. bind looks up every required child and throws if one is absent, and it also works on
 * a tree inflated elsewhere. The fields are set once in the private constructor and never change.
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

public final class ActivityAdTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerAds;

  @NonNull
  public final Button interstitialAds;

  @NonNull
  public final Button videoAds;

  private ActivityAdTypesBinding(@NonNull ConstraintLayout rootView, @NonNull Button bannerAds,
      @NonNull Button interstitialAds, @NonNull Button videoAds) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.interstitialAds = interstitialAds;
    this.videoAds = videoAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies layout
    // params. Because addView is called by hand, parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ad_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdTypesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. If only
    // video_ads is absent, the first two lookups succeed and the message names R.id.video_ads.
    missingId: {
      id = R.id.banner_ads;
      Button bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.interstitial_ads;
      Button interstitialAds = ViewBindings.findChildViewById(rootView, id);
      if (interstitialAds == null) {
        break missingId;
      }

      id = R.id.video_ads;
      Button videoAds = ViewBindings.findChildViewById(rootView, id);
      if (videoAds == null) {
        break missingId;
      }

      return new ActivityAdTypesBinding((ConstraintLayout) rootView, bannerAds, interstitialAds,
          videoAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
