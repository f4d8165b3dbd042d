/*
 * Exposes the views of the activity_show_mopub_rewarded_video layout as final fields: load and
 * show buttons, a footer, seven text views named after ad events and a publisher id label. The
 * fields are filled once in the private constructor and never change, so a binding stays tied to
 * the view tree it was built from. Callers go through inflate, which creates the tree and then
 * calls bind, or they call bind directly on an existing root. bind is the only creator of
 * instances and throws instead of returning a binding with gaps.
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

public final class ActivityShowMopubRewardedVideoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(), which narrows the ViewBinding return type to
   * RelativeLayout.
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
   * Each of the seven text views from here on maps to an id of the form on_ad_..._view; for
   * example, onAdClickedView maps to on_ad_clicked_view.
   */
  @NonNull
  public final TextView onAdClickedView;

  @NonNull
  public final TextView onAdClosedView;

  @NonNull
  public final TextView onAdCompletedView;

  @NonNull
  public final TextView onAdLoadFailedView;

  @NonNull
  public final TextView onAdLoadedView;

  @NonNull
  public final TextView onAdPlaybackErrorView;

  @NonNull
  public final TextView onAdStartedView;

  @NonNull
  public final TextView publisherId;

  /**
   * Takes the root plus eleven views, in the order in which bind finds them.
   */
  private ActivityShowMopubRewardedVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoad, @NonNull Button buttonShow, @NonNull LinearLayout footer,
      @NonNull TextView onAdClickedView, @NonNull TextView onAdClosedView,
      @NonNull TextView onAdCompletedView, @NonNull TextView onAdLoadFailedView,
      @NonNull TextView onAdLoadedView, @NonNull TextView onAdPlaybackErrorView,
      @NonNull TextView onAdStartedView, @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.onAdClickedView = onAdClickedView;
    this.onAdClosedView = onAdClosedView;
    this.onAdCompletedView = onAdCompletedView;
    this.onAdLoadFailedView = onAdLoadFailedView;
    this.onAdLoadedView = onAdLoadedView;
    this.onAdPlaybackErrorView = onAdPlaybackErrorView;
    this.onAdStartedView = onAdStartedView;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMopubRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no layout params from a parent, and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMopubRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, and parent, when given, only
    // supplies layout params. The attach happens explicitly below.
    View root = inflater.inflate(R.layout.activity_show_mopub_rewarded_video, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMopubRewardedVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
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

      // The seven event views are checked after the buttons and footer, in alphabetical order of
      // their ids. If both on_ad_closed_view and on_ad_started_view are missing, only
      // on_ad_closed_view is reported.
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

      id = R.id.on_ad_completed_view;
      TextView onAdCompletedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdCompletedView == null) {
        break missingId;
      }

      id = R.id.on_ad_load_failed_view;
      TextView onAdLoadFailedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdLoadFailedView == null) {
        break missingId;
      }

      id = R.id.on_ad_loaded_view;
      TextView onAdLoadedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdLoadedView == null) {
        break missingId;
      }

      id = R.id.on_ad_playback_error_view;
      TextView onAdPlaybackErrorView = ViewBindings.findChildViewById(rootView, id);
      if (onAdPlaybackErrorView == null) {
        break missingId;
      }

      id = R.id.on_ad_started_view;
      TextView onAdStartedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdStartedView == null) {
        break missingId;
      }

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      // All eleven views exist at this point. The RelativeLayout cast is the last step at which
      // bind can still fail.
      return new ActivityShowMopubRewardedVideoBinding((RelativeLayout) rootView, buttonLoad,
          buttonShow, footer, onAdClickedView, onAdClosedView, onAdCompletedView,
          onAdLoadFailedView, onAdLoadedView, onAdPlaybackErrorView, onAdStartedView, publisherId);
    }
    // Uses the id of the failed lookup, so the message names one view even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
