/*
 * Gives typed access to the rewarded ads screen: a CoordinatorLayout root holding a floating
 * action button and a RecyclerView. The inflate overloads expand the layout and delegate to bind.
 * bind looks up both children by id before calling the private constructor, so any returned
 * instance has every field set. If either view is missing, bind throws instead of returning a
 * partial binding.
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

public final class ActivityRewardedAdsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton createRewardedAdConfigButton;

  @NonNull
  public final RecyclerView rewardedRecyclerView;

  private ActivityRewardedAdsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createRewardedAdConfigButton,
      @NonNull RecyclerView rewardedRecyclerView) {
    this.rootView = rootView;
    this.createRewardedAdConfigButton = createRewardedAdConfigButton;
    this.rewardedRecyclerView = rewardedRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardedAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardedAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent is honoured by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rewarded_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardedAdsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // The button is checked before the RecyclerView. If both are missing, the exception therefore
    // reports create_rewarded_ad_config_button.
    missingId: {
      id = R.id.create_rewarded_ad_config_button;
      FloatingActionButton createRewardedAdConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (createRewardedAdConfigButton == null) {
        break missingId;
      }

      id = R.id.rewarded_recycler_view;
      RecyclerView rewardedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rewardedRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityRewardedAdsBinding((CoordinatorLayout) rootView,
          createRewardedAdConfigButton, rewardedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
