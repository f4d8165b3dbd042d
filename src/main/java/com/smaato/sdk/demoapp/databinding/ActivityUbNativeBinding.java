/*
 * Binds a ConstraintLayout screen that holds a load button and a FrameLayout ad container to typed
 * fields. inflate builds the tree from R.layout.activity_ub_native and passes the root to bind.
 * bind returns a binding only when both views are found, and throws a NullPointerException naming
 * the missing ID otherwise.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityUbNativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityUbNativeLoadAdButton;

  @NonNull
  public final FrameLayout adContainer;

  private ActivityUbNativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityUbNativeLoadAdButton, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.activityUbNativeLoadAdButton = activityUbNativeLoadAdButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching happens below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ub_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbNativeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The load button is looked up first, so if both views are missing the error names
      // activity_ub_native_load_ad_button rather than ad_container.
      id = R.id.activity_ub_native_load_ad_button;
      Button activityUbNativeLoadAdButton = ViewBindings.findChildViewById(rootView, id);
      if (activityUbNativeLoadAdButton == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityUbNativeBinding((ConstraintLayout) rootView, activityUbNativeLoadAdButton,
          adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
