/*
 * Binds the banner ad-config form to a typed object: a ScrollView holding two TextInputEditText
 * fields and an AppCompatSpinner for the size. inflate builds
 * R.layout.activity_create_banner_ad_config and delegates to bind. bind looks up adspaceId,
 * bannerAdSize and name in that order and either returns a binding with all three or throws. Its
 * fields match the plain ad-config binding plus the spinner.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.smaato.sdk.demoapp.R;

public final class ActivityCreateBannerAdConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText adspaceId;

  @NonNull
  public final AppCompatSpinner bannerAdSize;

  @NonNull
  public final TextInputEditText name;

  private ActivityCreateBannerAdConfigBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText adspaceId, @NonNull AppCompatSpinner bannerAdSize,
      @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.adspaceId = adspaceId;
    this.bannerAdSize = bannerAdSize;
    this.name = name;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBannerAdConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBannerAdConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This follows the same inflate-then-bind path as the one-argument form; only the parent and
    // the attach choice differ.
    View root = inflater.inflate(R.layout.activity_create_banner_ad_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBannerAdConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.adspace_id;
      TextInputEditText adspaceId = ViewBindings.findChildViewById(rootView, id);
      if (adspaceId == null) {
        break missingId;
      }

      // A missing spinner ends the block here even though adspace_id was found. The message then
      // names banner_ad_size, and name is never searched.
      id = R.id.banner_ad_size;
      AppCompatSpinner bannerAdSize = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdSize == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The argument order must match the constructor: adspaceId, bannerAdSize, then name. Both
      // edit texts share one type, so swapping them would still compile.
      return new ActivityCreateBannerAdConfigBinding((ScrollView) rootView, adspaceId, bannerAdSize,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
