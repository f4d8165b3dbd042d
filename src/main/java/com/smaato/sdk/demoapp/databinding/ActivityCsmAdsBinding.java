/*
 * Binds the Csm ads screen layout, a ConstraintLayout with a single csmAdmob button, to a typed
 * object. inflate builds R.layout.activity_csm_ads and passes it to bind. bind fails with a
 * NullPointerException naming R.id.csm_admob when that button is absent.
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

public final class ActivityCsmAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button csmAdmob;

  /**
   * The constructor is private so that a binding can only come from bind, where both references
   * have already been checked as present.
   */
  private ActivityCsmAdsBinding(@NonNull ConstraintLayout rootView, @NonNull Button csmAdmob) {
    this.rootView = rootView;
    this.csmAdmob = csmAdmob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsmAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsmAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_csm_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsmAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.csm_admob;
      // Any view under the root carrying R.id.csm_admob is accepted here. If that view is not a
      // Button, this line throws ClassCastException instead of breaking out.
      Button csmAdmob = ViewBindings.findChildViewById(rootView, id);
      if (csmAdmob == null) {
        break missingId;
      }

      return new ActivityCsmAdsBinding((ConstraintLayout) rootView, csmAdmob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
