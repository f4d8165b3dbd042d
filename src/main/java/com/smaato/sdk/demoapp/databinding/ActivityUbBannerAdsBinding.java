/*
 * Binds the banner-size selection layout to typed fields for three buttons under a LinearLayout
 * root. inflate builds the tree from R.layout.activity_ub_banner_ads and passes it to bind. The
 * medium rectangle and extra-large buttons must be present, while the leader board button may be
 * absent, so that field alone can be null.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smaato.sdk.demoapp.R;

public final class ActivityUbBannerAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * May be null when the inflated layout has no leader_board view; code that uses it must check
   * for null first.
   */
  @Nullable
  public final Button leaderBoard;

  @NonNull
  public final Button mediumRectangle;

  @NonNull
  public final Button xxLarge;

  private ActivityUbBannerAdsBinding(@NonNull LinearLayout rootView, @Nullable Button leaderBoard,
      @NonNull Button mediumRectangle, @NonNull Button xxLarge) {
    this.rootView = rootView;
    this.leaderBoard = leaderBoard;
    this.mediumRectangle = mediumRectangle;
    this.xxLarge = xxLarge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUbBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUbBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ub_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUbBannerAdsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing;
    // the leader board button is optional.
    int id;
    missingId: {
      id = R.id.leader_board;
      // Its result is never checked, and id is overwritten on the next line, so a missing leader
      // board never causes a break nor appears in the error message.
      Button leaderBoard = ViewBindings.findChildViewById(rootView, id);

      id = R.id.medium_rectangle;
      Button mediumRectangle = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangle == null) {
        break missingId;
      }

      id = R.id.xx_large;
      Button xxLarge = ViewBindings.findChildViewById(rootView, id);
      if (xxLarge == null) {
        break missingId;
      }

      return new ActivityUbBannerAdsBinding((LinearLayout) rootView, leaderBoard, mediumRectangle,
          xxLarge);
    }
    // id here is medium_rectangle or xx_large, whichever was found missing first; the root must
    // also be a LinearLayout for the cast above to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
