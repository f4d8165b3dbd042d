/*
 * Binds the native-ads screen layout to typed fields: a FrameLayout ad container, an ad-state
 * LinearLayout, two buttons and three text views. inflate builds the tree from
 * R.layout.activity_show_native_ads and passes its root to bind. bind resolves every field by ID,
 * so any returned instance has all fields set; a missing view makes bind throw instead.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityShowNativeAdsBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts its argument to LinearLayout, so the layout's top
   * element must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adStates;

  @NonNull
  public final TextView adspaceId;

  @NonNull
  public final TextView adspaceIdLabel;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final Button btnShow;

  @NonNull
  public final TextView publisherId;

  private ActivityShowNativeAdsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout adStates,
      @NonNull TextView adspaceId, @NonNull TextView adspaceIdLabel, @NonNull Button btnLoad,
      @NonNull Button btnShow, @NonNull TextView publisherId) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adStates = adStates;
    this.adspaceId = adspaceId;
    this.adspaceIdLabel = adspaceIdLabel;
    this.btnLoad = btnLoad;
    this.btnShow = btnShow;
    this.publisherId = publisherId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params, while attachToRoot false
    // keeps the returned view as the layout root. Attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowNativeAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_states;
      LinearLayout adStates = ViewBindings.findChildViewById(rootView, id);
      if (adStates == null) {
        break missingId;
      }

      id = R.id.adspace_id;
      TextView adspaceId = ViewBindings.findChildViewById(rootView, id);
      if (adspaceId == null) {
        break missingId;
      }

      id = R.id.adspace_id_label;
      TextView adspaceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (adspaceIdLabel == null) {
        break missingId;
      }

      id = R.id.btn_load;
      Button btnLoad = ViewBindings.findChildViewById(rootView, id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btn_show;
      Button btnShow = ViewBindings.findChildViewById(rootView, id);
      if (btnShow == null) {
        break missingId;
      }

      id = R.id.publisher_id;
      TextView publisherId = ViewBindings.findChildViewById(rootView, id);
      if (publisherId == null) {
        break missingId;
      }

      return new ActivityShowNativeAdsBinding((LinearLayout) rootView, adContainer, adStates,
          adspaceId, adspaceIdLabel, btnLoad, btnShow, publisherId);
    }
    // Reached only by a break, with id left at the failing lookup; getResourceName turns it into a
    // name like package:id/btn_load for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
