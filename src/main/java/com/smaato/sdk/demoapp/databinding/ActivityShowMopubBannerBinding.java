/*
 * Binds the views of the activity_show_mopub_banner layout to typed final fields. An activity can
 * then reach a MoPubView, a load button, a footer, five event labels and a publisher id label
 * without repeated lookups. Both inflate overloads end in bind, and bind can also be given a root
 * that was inflated elsewhere. bind checks each required view in a fixed order and builds the
 * binding only from all of them, otherwise it throws naming the first missing id, so a created
 * binding never holds a null field.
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

public final class ActivityShowMopubBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the id adView. findChildViewById is generic, so if that id belongs to a view of
   * another type, the assignment in bind throws ClassCastException.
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
   * Private so that only bind creates an instance, and only after every null check has passed.
   */
  private ActivityShowMopubBannerBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityShowMopubBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMopubBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. The parent still lets the inflater build layout params
    // for the root, while the returned view stays the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_show_mopub_banner, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMopubBannerBinding bind(@NonNull View rootView) {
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

      // Reached only after all nine lookups succeed. The root itself must be a RelativeLayout, or
      // this cast throws.
      return new ActivityShowMopubBannerBinding((RelativeLayout) rootView, adView, buttonLoad,
          footer, labelOnAdClicked, labelOnAdCollapsed, labelOnAdExpanded, labelOnAdFailedToLoad,
          labelOnAdLoaded, publisherId);
    }
    // Turns the numeric id into a readable name of the form package:id/footer, for whichever view
    // the lookups stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
