/*
 * Maps the activity_show_ub_banner_ads layout onto typed fields: a MoPubView, a load button, a
 * footer, labels for clicked, collapsed, expanded, failed-to-load and loaded events, and a
 * publisher id label. inflate builds the view tree and passes its root to bind, and bind can also
 * be called on a root inflated elsewhere. Each required child is resolved by id one after another,
 * and the binding is built only if all are present. Otherwise bind throws with the name of the
 * first absent id.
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

import com.mopub.mobileads.MoPubView;
import com.smaato.sdk.demoapp.R;

public final class ActivityShowUbBannerAdsBinding implements ViewBinding {
  /**
   * The private root, reached only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one field whose type comes from the MoPub library. bind resolves it first, so its absence
   * is reported ahead of any other.
   */
  @NonNull
  public final MoPubView adView;

  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView labelOnAdClicked;

  @NonNull
  public final TextView labelOnAdCollapsed;

  @NonNull
  public final TextView labelOnAdExpanded;

  @NonNull
  public final TextView labelOnAdFailedToLoad;

  @NonNull
  public final TextView labelOnAdLoaded;

  @NonNull
  public final TextView publisherId;

  /**
   * Assigns each argument to its field unchanged, and only bind calls it.
   */
  private ActivityShowUbBannerAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull MoPubView adView, @NonNull Button buttonLoad, @NonNull LinearLayout footer,
      @NonNull TextView labelOnAdClicked, @NonNull TextView labelOnAdCollapsed,
      @NonNull TextView labelOnAdExpanded, @NonNull TextView labelOnAdFailedToLoad,
      @NonNull TextView labelOnAdLoaded, @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.adView = adView;
    this.buttonLoad = buttonLoad;
    this.footer = footer;
    this.labelOnAdClicked = labelOnAdClicked;
    this.labelOnAdCollapsed = labelOnAdCollapsed;
    this.labelOnAdExpanded = labelOnAdExpanded;
    this.labelOnAdFailedToLoad = labelOnAdFailedToLoad;
    this.labelOnAdLoaded = labelOnAdLoaded;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowUbBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowUbBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching so that the returned view is the layout root. When given,
    // parent only supplies layout params, and the real attach follows below.
    View root = inflater.inflate(R.layout.activity_show_ub_banner_ads, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowUbBannerAdsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.adView;
      MoPubView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.button_load;
      Button buttonLoad = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoad == null) {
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

      id = R.id.label_onAdCollapsed;
      TextView labelOnAdCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdCollapsed == null) {
        break missingId;
      }

      id = R.id.label_onAdExpanded;
      TextView labelOnAdExpanded = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdExpanded == null) {
        break missingId;
      }

      id = R.id.label_onAdFailedToLoad;
      TextView labelOnAdFailedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdFailedToLoad == null) {
        break missingId;
      }

      id = R.id.label_onAdLoaded;
      TextView labelOnAdLoaded = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdLoaded == null) {
        break missingId;
      }

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      // All nine views have been found. The root must also be a RelativeLayout for this cast to
      // pass.
      return new ActivityShowUbBannerAdsBinding((RelativeLayout) rootView, adView, buttonLoad,
          footer, labelOnAdClicked, labelOnAdCollapsed, labelOnAdExpanded, labelOnAdFailedToLoad,
          labelOnAdLoaded, publisherId);
    }
    // For a missing footer, for instance, the message ends with a name of the form
    // package:id/footer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
