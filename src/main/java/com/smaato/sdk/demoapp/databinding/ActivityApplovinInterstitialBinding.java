/*
 * Binds the AppLovin interstitial screen layout, a ConstraintLayout holding one load button, to a
 * typed object. inflate builds the tree and delegates to bind. bind requires the button to be
 * present and otherwise throws a NullPointerException naming its resource.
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

public final class ActivityApplovinInterstitialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button activityApplovinInterstitialLoadButton;

  private ActivityApplovinInterstitialBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button activityApplovinInterstitialLoadButton) {
    this.rootView = rootView;
    this.activityApplovinInterstitialLoadButton = activityApplovinInterstitialLoadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplovinInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplovinInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_applovin_interstitial, parent, false);
    if (attachToParent) {
      // Attaching here, rather than inside the inflater, means both inflate paths hand the same
      // root view to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplovinInterstitialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, not rootView itself, so the button must be a
      // descendant of the layout root.
      id = R.id.activity_applovin_interstitial_load_button;
      Button activityApplovinInterstitialLoadButton = ViewBindings.findChildViewById(rootView, id);
      if (activityApplovinInterstitialLoadButton == null) {
        break missingId;
      }

      return new ActivityApplovinInterstitialBinding((ConstraintLayout) rootView,
          activityApplovinInterstitialLoadButton);
    }
    // This is reached only through the break, when id still holds the button's id. getResourceName
    // turns it into a full name such as package:id/activity_applovin_interstitial_load_button for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
