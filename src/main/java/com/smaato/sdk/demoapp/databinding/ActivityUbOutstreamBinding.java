package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.demoapp.R;

/**
 * Holds the load button and banner view of activity_ub_outstream under a ConstraintLayout root.
 * Both are required.
 */
public final class ActivityUbOutstreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityUbOutstreamLoadAdButton;

  @NonNull
  public final BannerView activityUbOutstreamBannerview;

  private ActivityUbOutstreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityUbOutstreamLoadAdButton,
      @NonNull BannerView activityUbOutstreamBannerview) {
    this.rootView = rootView;
    this.activityUbOutstreamLoadAdButton = activityUbOutstreamLoadAdButton;
    this.activityUbOutstreamBannerview = activityUbOutstreamBannerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbOutstreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbOutstreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ub_outstream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbOutstreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_ub_outstream_load_ad_button;
      Button activityUbOutstreamLoadAdButton = ViewBindings.findChildViewById(rootView, id);
      if (activityUbOutstreamLoadAdButton == null) {
        break missingId;
      }

      id = R.id.activity_ub_outstream_bannerview;
      BannerView activityUbOutstreamBannerview = ViewBindings.findChildViewById(rootView, id);
      if (activityUbOutstreamBannerview == null) {
        break missingId;
      }

      return new ActivityUbOutstreamBinding((ConstraintLayout) rootView,
          activityUbOutstreamLoadAdButton, activityUbOutstreamBannerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
