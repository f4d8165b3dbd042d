/*
 * Gives an activity typed access to the views of the activity_show_mopub_interstitial layout: load
 * and show buttons, a footer, five labels for ad events and a publisher id label. inflate creates
 * the view tree from the layout and passes its root to bind. bind resolves each id in turn and
 * constructs the binding only when all are found; otherwise it throws with the resource name of
 * the first missing id.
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

public final class ActivityShowMopubInterstitialBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the view that inflate produced, not the parent it may have been
   * added to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The two buttons are looked up first, so a layout missing both reports button_load in the
   * error.
   */
  @NonNull
  public final Button buttonLoad;

  @NonNull
  public final Button buttonShow;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView labelOnAdClicked;

  @NonNull
  public final TextView labelOnAdDismissed;

  @NonNull
  public final TextView labelOnAdFailedToLoad;

  @NonNull
  public final TextView labelOnAdImpression;

  @NonNull
  public final TextView labelOnAdLoaded;

  @NonNull
  public final TextView publisherId;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private ActivityShowMopubInterstitialBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLoad, @NonNull Button buttonShow, @NonNull LinearLayout footer,
      @NonNull TextView labelOnAdClicked, @NonNull TextView labelOnAdDismissed,
      @NonNull TextView labelOnAdFailedToLoad, @NonNull TextView labelOnAdImpression,
      @NonNull TextView labelOnAdLoaded, @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.buttonLoad = buttonLoad;
    this.buttonShow = buttonShow;
    this.footer = footer;
    this.labelOnAdClicked = labelOnAdClicked;
    this.labelOnAdDismissed = labelOnAdDismissed;
    this.labelOnAdFailedToLoad = labelOnAdFailedToLoad;
    this.labelOnAdImpression = labelOnAdImpression;
    this.labelOnAdLoaded = labelOnAdLoaded;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMopubInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMopubInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because passing true would make it return parent
    // instead of the new root, and bind would then search the wrong tree. parent is still passed
    // so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_show_mopub_interstitial, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMopubInterstitialBinding bind(@NonNull View rootView) {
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

      id = R.id.label_onAdClicked;
      TextView labelOnAdClicked = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdClicked == null) {
        break missingId;
      }

      id = R.id.label_onAdDismissed;
      TextView labelOnAdDismissed = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdDismissed == null) {
        break missingId;
      }

      id = R.id.label_onAdFailedToLoad;
      TextView labelOnAdFailedToLoad = ViewBindings.findChildViewById(rootView, id);
      if (labelOnAdFailedToLoad == null) {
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

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      // All nine views are non-null by this point. The cast makes a root of any type other than
      // RelativeLayout fail.
      return new ActivityShowMopubInterstitialBinding((RelativeLayout) rootView, buttonLoad,
          buttonShow, footer, labelOnAdClicked, labelOnAdDismissed, labelOnAdFailedToLoad,
          labelOnAdImpression, labelOnAdLoaded, publisherId);
    }
    // id still holds the value set just before the failing lookup, so the reported name matches
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called bind or inflate, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
