/*
 * Binds the interstitial demo screen's layout to typed view fields. An inflate method builds the
 * view tree from activity_show_admob_interstitial, then bind looks up two buttons, a footer and
 * eight text views under the root and hands them to the private constructor. Callers reach those
 * views through the final fields instead of repeated id lookups, and getRoot exposes the top-level
 * RelativeLayout. A missing view stops construction with an exception naming its resource id, so a
 * binding with a null field is never returned.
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

public final class ActivityShowAdmobInterstitialBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; bind casts the passed root to RelativeLayout, so a
   * layout with another top-level type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final Button buttonShow;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView labelOnAdClicked;

  @NonNull
  public final TextView labelOnAdDismissedContent;

  @NonNull
  public final TextView labelOnAdFailedToLoad;

  @NonNull
  public final TextView labelOnAdFailedToShowFullScreen;

  @NonNull
  public final TextView labelOnAdImpression;

  @NonNull
  public final TextView labelOnAdLoaded;

  @NonNull
  public final TextView labelOnAdShowedContent;

  @NonNull
  public final TextView publisherId;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * each field is set once here.
   */
  private ActivityShowAdmobInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoad, @NonNull Button buttonShow, @NonNull LinearLayout footer,
      @NonNull TextView labelOnAdClicked, @NonNull TextView labelOnAdDismissedContent,
      @NonNull TextView labelOnAdFailedToLoad, @NonNull TextView labelOnAdFailedToShowFullScreen,
      @NonNull TextView labelOnAdImpression, @NonNull TextView labelOnAdLoaded,
      @NonNull TextView labelOnAdShowedContent, @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.labelOnAdClicked = labelOnAdClicked;
    this.labelOnAdDismissedContent = labelOnAdDismissedContent;
    this.labelOnAdFailedToLoad = labelOnAdFailedToLoad;
    this.labelOnAdFailedToShowFullScreen = labelOnAdFailedToShowFullScreen;
    this.labelOnAdImpression = labelOnAdImpression;
    this.labelOnAdLoaded = labelOnAdLoaded;
    this.labelOnAdShowedContent = labelOnAdShowedContent;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAdmobInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from one and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAdmobInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent instead of the
    // inflated root when it attaches itself, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_show_admob_interstitial, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAdmobInterstitialBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Views are checked in this fixed order and the block is left at the first null result, so if
    // several are missing only the earliest is reported. Example: if button_load is found but
    // button_show is absent, the second check breaks out with id equal to R.id.button_show, and
    // footer and the views after it are never looked up.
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

      id = R.id.label_onAdClicked;
      TextView labelOnAdClicked = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdClicked == null) {
        break missingId;
      }

      id = R.id.label_onAdDismissedContent;
      TextView labelOnAdDismissedContent = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdDismissedContent == null) {
        break missingId;
      }

      id = R.id.label_onAdFailedToLoad;
      TextView labelOnAdFailedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdFailedToLoad == null) {
        break missingId;
      }

      id = R.id.label_onAdFailedToShowFullScreen;
      TextView labelOnAdFailedToShowFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdFailedToShowFullScreen == null) {
        break missingId;
      }

      id = R.id.label_onAdImpression;
      TextView labelOnAdImpression = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdImpression == null) {
        break missingId;
      }

      id = R.id.label_onAdLoaded;
      TextView labelOnAdLoaded = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdLoaded == null) {
        break missingId;
      }

      id = R.id.label_onAdShowedContent;
      TextView labelOnAdShowedContent = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdShowedContent == null) {
        break missingId;
      }

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityShowAdmobInterstitialBinding((RelativeLayout) rootView, buttonLoad,
          buttonShow, footer, labelOnAdClicked, labelOnAdDismissedContent, labelOnAdFailedToLoad,
          labelOnAdFailedToShowFullScreen, labelOnAdImpression, labelOnAdLoaded,
          labelOnAdShowedContent, publisherId);
    }
    // getResourceName turns the integer id into its full resource name for the message, so the
    // button_show case above reports a name ending in id/button_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
