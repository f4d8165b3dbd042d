/*
 * Connects the rewarded-video demo screen layout to typed fields: load and show buttons, a footer,
 * seven ad-event status text views and a publisher id text. Both inflate overloads end in bind,
 * which resolves these eleven views one by one beneath the RelativeLayout root and builds the
 * binding only after every one is found. If any lookup returns null, bind stops and throws a
 * NullPointerException naming the absent resource, so callers never hold a binding with a null
 * field. getRoot hands back the root view.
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

public final class ActivityShowAdmobRewardedVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final Button buttonShow;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView onAdDismissedContent;

  @NonNull
  public final TextView onAdFailedToShowFullScreen;

  @NonNull
  public final TextView onAdImpression;

  @NonNull
  public final TextView onAdLoadFailedView;

  @NonNull
  public final TextView onAdLoadedView;

  @NonNull
  public final TextView onAdRewardedView;

  @NonNull
  public final TextView onAdShowedContent;

  @NonNull
  public final TextView publisherId;

  /**
   * Only bind calls this, after all eleven views were found, so each field is assigned once with a
   * non-null view.
   */
  private ActivityShowAdmobRewardedVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoad, @NonNull Button buttonShow, @NonNull LinearLayout footer,
      @NonNull TextView onAdDismissedContent, @NonNull TextView onAdFailedToShowFullScreen,
      @NonNull TextView onAdImpression, @NonNull TextView onAdLoadFailedView,
      @NonNull TextView onAdLoadedView, @NonNull TextView onAdRewardedView,
      @NonNull TextView onAdShowedContent, @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.onAdDismissedContent = onAdDismissedContent;
    this.onAdFailedToShowFullScreen = onAdFailedToShowFullScreen;
    this.onAdImpression = onAdImpression;
    this.onAdLoadFailedView = onAdLoadFailedView;
    this.onAdLoadedView = onAdLoadedView;
    this.onAdRewardedView = onAdRewardedView;
    this.onAdShowedContent = onAdShowedContent;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAdmobRewardedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAdmobRewardedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, because LayoutInflater returns the parent rather than the new root
    // when it attaches itself; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.activity_show_admob_rewarded_video, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAdmobRewardedVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Checks run in the listed order and the first null ends them, so only the earliest missing
    // view is reported. Example: with both on_ad_impression and on_ad_rewarded_view missing, the
    // sixth check breaks out, id holds R.id.on_ad_impression, and the rewarded view is never
    // looked up.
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

      id = R.id.on_ad_dismissed_content;
      TextView onAdDismissedContent = ViewBindings.findChildViewById(rootView, id);
      if (onAdDismissedContent == null) {
        break missingId;
      }

      id = R.id.on_ad_failed_to_show_full_screen;
      TextView onAdFailedToShowFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (onAdFailedToShowFullScreen == null) {
        break missingId;
      }

      id = R.id.on_ad_impression;
      TextView onAdImpression = ViewBindings.findChildViewById(rootView, id);
      if (onAdImpression == null) {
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

      id = R.id.on_ad_rewarded_view;
      TextView onAdRewardedView = ViewBindings.findChildViewById(rootView, id);
      if (onAdRewardedView == null) {
        break missingId;
      }

      id = R.id.on_ad_showed_content;
      TextView onAdShowedContent = ViewBindings.findChildViewById(rootView, id);
      if (onAdShowedContent == null) {
        break missingId;
      }

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the top-level layout element to
      // be a RelativeLayout.
      return new ActivityShowAdmobRewardedVideoBinding((RelativeLayout) rootView, buttonLoad,
          buttonShow, footer, onAdDismissedContent, onAdFailedToShowFullScreen, onAdImpression,
          onAdLoadFailedView, onAdLoadedView, onAdRewardedView, onAdShowedContent, publisherId);
    }
    // getResourceName converts the int id to its full resource name, so the example above yields a
    // message ending in id/on_ad_impression.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
