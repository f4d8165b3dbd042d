/*
 * Binds the rewarded-ad screen layout to typed fields: load and show buttons, a footer, nine
 * ad-event text views and a rewarded info text view. inflate builds the tree from
 * R.layout.activity_show_rewarded_ad and hands its root to bind, or bind can be called on an
 * existing tree. bind checks each required view by ID in a fixed order. It returns a binding only
 * when all thirteen are found and throws otherwise, so the fields are never null.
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

public final class ActivityShowRewardedAdBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts the view it is given to RelativeLayout and throws
   * ClassCastException if it is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final Button buttonShow;

  @NonNull
  public final LinearLayout footer;

  /**
   * The onAd...View text views line up with IDs checked in bind. A new one needs a field, a
   * constructor parameter and a lookup, and the constructor call in bind must keep the parameter
   * order.
   */
  @NonNull
  public final TextView onAdClickedView;

  @NonNull
  public final TextView onAdClosedView;

  @NonNull
  public final TextView onAdErrorView;

  @NonNull
  public final TextView onAdFailedToLoadView;

  @NonNull
  public final TextView onAdLoadedView;

  @NonNull
  public final TextView onAdOpenedView;

  @NonNull
  public final TextView onAdRewardView;

  @NonNull
  public final TextView onAdStartedView;

  @NonNull
  public final TextView onAdTtlExpiredView;

  @NonNull
  public final TextView rewardedInfoView;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after each view has
   * been checked for null.
   */
  private ActivityShowRewardedAdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoad, @NonNull Button buttonShow, @NonNull LinearLayout footer,
      @NonNull TextView onAdClickedView, @NonNull TextView onAdClosedView,
      @NonNull TextView onAdErrorView, @NonNull TextView onAdFailedToLoadView,
      @NonNull TextView onAdLoadedView, @NonNull TextView onAdOpenedView,
      @NonNull TextView onAdRewardView, @NonNull TextView onAdStartedView,
      @NonNull TextView onAdTtlExpiredView, @NonNull TextView rewardedInfoView) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.onAdClickedView = onAdClickedView;
    this.onAdClosedView = onAdClosedView;
    this.onAdErrorView = onAdErrorView;
    this.onAdFailedToLoadView = onAdFailedToLoadView;
    this.onAdLoadedView = onAdLoadedView;
    this.onAdOpenedView = onAdOpenedView;
    this.onAdRewardView = onAdRewardView;
    this.onAdStartedView = onAdStartedView;
    this.onAdTtlExpiredView = onAdTtlExpiredView;
    this.rewardedInfoView = rewardedInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowRewardedAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller places the returned root, which gets
    // no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowRewardedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so inflate returns the layout root rather
    // than the parent; the parent is still passed so that matching layout params are built.
    View root = inflater.inflate(R.layout.activity_show_rewarded_ad, parent, false);
    // addView on a null parent throws, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowRewardedAdBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so a break leaves it at the failing one; if
      // on_ad_reward_view and rewarded_info_view are both missing, only on_ad_reward_view is
      // reported.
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

      id = R.id.on_ad_reward_view;
      TextView onAdRewardView = ViewBindings.findChildViewById(rootView, id);
      if (onAdRewardView == null) {
        break missingId;
      }

      id = R.id.on_ad_started_view;
      TextView onAdStartedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdStartedView == null) {
        break missingId;
      }

      id = R.id.on_ad_ttl_expired_view;
      TextView onAdTtlExpiredView = ViewBindings.findChildViewById(rootView, id);
      if (onAdTtlExpiredView == null) {
        break missingId;
      }

      id = R.id.rewarded_info_view;
      TextView rewardedInfoView = ViewBindings.findChildViewById(rootView, id);
      if (rewardedInfoView == null) {
        break missingId;
      }

      return new ActivityShowRewardedAdBinding((RelativeLayout) rootView, buttonLoad, buttonShow,
          footer, onAdClickedView, onAdClosedView, onAdErrorView, onAdFailedToLoadView,
          onAdLoadedView, onAdOpenedView, onAdRewardView, onAdStartedView, onAdTtlExpiredView,
          rewardedInfoView);
    }
    // getResourceName gives a readable name, such as package:id/footer, for the numeric ID; it is
    // appended to the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
