/*
 * Gives typed access to the interstitial ads screen: a CoordinatorLayout root holding a floating
 * action button and a RecyclerView. Both inflate overloads expand the layout and pass its root to
 * bind. bind looks up each child by id and only then calls the private constructor, so an existing
 * instance never has a null field. A layout missing either view makes bind throw rather than
 * return a partial binding.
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

public final class ActivityInterstitialAdsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton createInterstitialAdConfigButton;

  @NonNull
  public final RecyclerView interstitialRecyclerView;

  private ActivityInterstitialAdsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createInterstitialAdConfigButton,
      @NonNull RecyclerView interstitialRecyclerView) {
    this.rootView = rootView;
    this.createInterstitialAdConfigButton = createInterstitialAdConfigButton;
    this.interstitialRecyclerView = interstitialRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterstitialAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterstitialAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // below through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interstitial_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterstitialAdsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Views are checked in field order and the first missing one leaves the block. If both views
    // are absent, the error names create_interstitial_ad_config_button.
    missingId: {
      id = R.id.create_interstitial_ad_config_button;
      FloatingActionButton createInterstitialAdConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (createInterstitialAdConfigButton == null) {
        break missingId;
      }

      id = R.id.interstitial_recycler_view;
      RecyclerView interstitialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interstitialRecyclerView == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityInterstitialAdsBinding((CoordinatorLayout) rootView,
          createInterstitialAdConfigButton, interstitialRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
