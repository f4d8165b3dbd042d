/*
 * Binds the activity_show_mopub_native layout, whose root is a LinearLayout, to fields for an ad
 * container, an ad state panel, an ad unit id label and a load-and-show button. inflate produces
 * the tree and hands its root to bind, which looks up the children by id and throws naming the
 * first one that is absent. The adView field is not looked up at all: bind sets it to the root
 * itself, so adView and getRoot() return the same object.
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

public final class ActivityShowMopubNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adStates;

  @NonNull
  public final TextView adUnitId;

  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final Button btnLoadAndShow;

  private ActivityShowMopubNativeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout adStates, @NonNull TextView adUnitId,
      @NonNull LinearLayout adView, @NonNull Button btnLoadAndShow) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adStates = adStates;
    this.adUnitId = adUnitId;
    this.adView = adView;
    this.btnLoadAndShow = btnLoadAndShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMopubNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMopubNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the returned view is the new root, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_show_mopub_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMopubNativeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the error below.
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

      id = R.id.ad_unit_id;
      TextView adUnitId = ViewBindings.findChildViewById(rootView, id);
      if (adUnitId == null) {
        break missingId;
      }

      // No lookup or null check is done here. The cast throws ClassCastException if the root is
      // not a LinearLayout, before btnLoadAndShow is even checked.
      LinearLayout adView = (LinearLayout) rootView;

      id = R.id.btn_load_and_show;
      Button btnLoadAndShow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadAndShow == null) {
        break missingId;
      }

      // Reached once all four lookups succeed. rootView is cast a second time, to the same type,
      // for the root field.
      return new ActivityShowMopubNativeBinding((LinearLayout) rootView, adContainer, adStates,
          adUnitId, adView, btnLoadAndShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
