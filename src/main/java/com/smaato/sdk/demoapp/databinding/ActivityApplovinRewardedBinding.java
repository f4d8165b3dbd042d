/*
 * Binds the AppLovin rewarded screen layout, a ConstraintLayout with one load button, to a typed
 * object. Once bind returns, the button field is final and non-null. Both inflate overloads end in
 * bind, which fails with a NullPointerException naming the missing id instead of returning a
 * partial binding.
 */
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

import com.smaato.sdk.demoapp.R;

public final class ActivityApplovinRewardedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityApplovinRewardedLoadButton;

  private ActivityApplovinRewardedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityApplovinRewardedLoadButton) {
    this.rootView = rootView;
    this.activityApplovinRewardedLoadButton = activityApplovinRewardedLoadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplovinRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplovinRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The View returned here is the inflated layout root, not parent, because attachToParent is
    // passed to the inflater as false.
    View root = inflater.inflate(R.layout.activity_applovin_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplovinRewardedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share the single error path below it instead of
    // repeating the message.
    missingId: {
      id = R.id.activity_applovin_rewarded_load_button;
      Button activityApplovinRewardedLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApplovinRewardedLoadButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, matching the return type of
      // getRoot.
      return new ActivityApplovinRewardedBinding((ConstraintLayout) rootView,
          activityApplovinRewardedLoadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
