/*
 * Gives typed access to the banner list screen: a CoordinatorLayout root holding a RecyclerView
 * and a FloatingActionButton. inflate builds R.layout.activity_banner_ads and hands the tree to
 * bind. bind finds both children in order and throws if either is absent. getRoot returns the
 * CoordinatorLayout itself, so callers that need coordinator behaviour can use it without another
 * cast.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smaato.sdk.demoapp.R;

public final class ActivityBannerAdsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final FloatingActionButton createCustomBannerAdConfigButton;

  private ActivityBannerAdsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView bannerRecyclerView,
      @NonNull FloatingActionButton createCustomBannerAdConfigButton) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.createCustomBannerAdConfigButton = createCustomBannerAdConfigButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only provides layout params here. Whether the root joins parent
    // depends solely on attachToParent.
    View root = inflater.inflate(R.layout.activity_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the RecyclerView is missing, the block is left at once and the button is never looked up.
    // The message therefore always names the first absent view in this order.
    missingId: {
      id = R.id.banner_recycler_view;
      RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      id = R.id.create_custom_banner_ad_config_button;
      FloatingActionButton createCustomBannerAdConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (createCustomBannerAdConfigButton == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails this cast with ClassCastException.
      return new ActivityBannerAdsBinding((CoordinatorLayout) rootView, bannerRecyclerView,
          createCustomBannerAdConfigButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
