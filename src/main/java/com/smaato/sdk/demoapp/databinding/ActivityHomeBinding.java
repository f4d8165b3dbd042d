/*
 * Gives typed access to the home screen: a ConstraintLayout with nine navigation buttons and a
 * sdkVersion TextView. inflate builds R.layout.activity_home and passes the tree to bind. bind
 * resolves all ten children in alphabetical id order and either returns a binding holding every
 * one or throws a NullPointerException naming the first absent id. The binding keeps no other
 * state; each field is final and set once in the private constructor.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bannerAds;

  @NonNull
  public final Button csmAds;

  @NonNull
  public final Button gdprConsentDialogue;

  @NonNull
  public final Button interstitialAds;

  @NonNull
  public final Button mediationAds;

  @NonNull
  public final Button nativeAds;

  @NonNull
  public final TextView sdkVersion;

  @NonNull
  public final Button settings;

  @NonNull
  public final Button ubAds;

  @NonNull
  public final Button videoAds;

  /**
   * Nine of the ten parameters are Buttons, so a misordered argument list still compiles. The
   * order must match the field assignments below and the call at the end of bind.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button bannerAds,
      @NonNull Button csmAds, @NonNull Button gdprConsentDialogue, @NonNull Button interstitialAds,
      @NonNull Button mediationAds, @NonNull Button nativeAds, @NonNull TextView sdkVersion,
      @NonNull Button settings, @NonNull Button ubAds, @NonNull Button videoAds) {
    this.rootView = rootView;
    this.bannerAds = bannerAds;
    this.csmAds = csmAds;
    this.gdprConsentDialogue = gdprConsentDialogue;
    this.interstitialAds = interstitialAds;
    this.mediationAds = mediationAds;
    this.nativeAds = nativeAds;
    this.sdkVersion = sdkVersion;
    this.settings = settings;
    this.ubAds = ubAds;
    this.videoAds = videoAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach decision stays outside the inflater, so the same root view always flows into
    // bind.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null. For example, if settings and video_ads are both missing, the
    // seven lookups before settings succeed, id is left at R.id.settings, and only settings is
    // named.
    missingId: {
      id = R.id.banner_ads;
      Button bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.csm_ads;
      Button csmAds = ViewBindings.findChildViewById(rootView, id);
      if (csmAds == null) {
        break missingId;
      }

      id = R.id.gdpr_consent_dialogue;
      Button gdprConsentDialogue = ViewBindings.findChildViewById(rootView, id);
      if (gdprConsentDialogue == null) {
        break missingId;
      }

      id = R.id.interstitial_ads;
      Button interstitialAds = ViewBindings.findChildViewById(rootView, id);
      if (interstitialAds == null) {
        break missingId;
      }

      id = R.id.mediation_ads;
      Button mediationAds = ViewBindings.findChildViewById(rootView, id);
      if (mediationAds == null) {
        break missingId;
      }

      id = R.id.native_ads;
      Button nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.sdk_version;
      // sdk_version is the only non-Button child. A view with this id of another type throws
      // ClassCastException instead of reaching the missing-view path.
      TextView sdkVersion = ViewBindings.findChildViewById(rootView, id);
      if (sdkVersion == null) {
        break missingId;
      }

      id = R.id.settings;
      Button settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.ub_ads;
      Button ubAds = ViewBindings.findChildViewById(rootView, id);
      if (ubAds == null) {
        break missingId;
      }

      id = R.id.video_ads;
      Button videoAds = ViewBindings.findChildViewById(rootView, id);
      if (videoAds == null) {
        break missingId;
      }

      return new ActivityHomeBinding((ConstraintLayout) rootView, bannerAds, csmAds,
          gdprConsentDialogue, interstitialAds, mediationAds, nativeAds, sdkVersion, settings, ubAds,
          videoAds);
    }
    // getResourceName returns the full package:id/entry form, so the message identifies the
    // missing id unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
