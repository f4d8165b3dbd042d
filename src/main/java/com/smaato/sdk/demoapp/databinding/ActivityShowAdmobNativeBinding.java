/*
 * Binds the native-ad demo screen's LinearLayout root to an ad container FrameLayout, the adStates
 * LinearLayout, the ad unit id text and a load-and-show button. Either inflate overload builds
 * activity_show_admob_native and passes its root to bind. bind checks the four views in order and
 * builds the binding only when all of them exist; otherwise it throws with the first missing id's
 * name.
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

public final class ActivityShowAdmobNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout adStates;

  @NonNull
  public final TextView adUnitId;

  @NonNull
  public final Button btnLoadAndShow;

  private ActivityShowAdmobNativeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout adStates, @NonNull TextView adUnitId,
      @NonNull Button btnLoadAndShow) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adStates = adStates;
    this.adUnitId = adUnitId;
    this.btnLoadAndShow = btnLoadAndShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAdmobNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAdmobNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root, not the parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_show_admob_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAdmobNativeBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that was looked up last.
    int id;
    // Example: with ad_container and ad_states present but ad_unit_id absent, the third check
    // breaks out, id stays R.id.ad_unit_id and btn_load_and_show is never looked up.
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

      id = R.id.btn_load_and_show;
      Button btnLoadAndShow = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadAndShow == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout.
      return new ActivityShowAdmobNativeBinding((LinearLayout) rootView, adContainer, adStates,
          adUnitId, btnLoadAndShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
