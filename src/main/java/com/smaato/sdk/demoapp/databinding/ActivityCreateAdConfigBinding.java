/*
 * Binds the ad-config form layout, a ScrollView holding two TextInputEditText fields, adspaceId
 * and name, to a typed object. inflate builds R.layout.activity_create_ad_config and passes the
 * tree to bind. bind requires both fields and throws a NullPointerException naming the first one
 * it could not find.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.smaato.sdk.demoapp.R;

public final class ActivityCreateAdConfigBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText adspaceId;

  @NonNull
  public final TextInputEditText name;

  private ActivityCreateAdConfigBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText adspaceId, @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.adspaceId = adspaceId;
    this.name = name;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAdConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAdConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_ad_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAdConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // R.id.adspace_id and R.id.name are also used by the banner config layout. Each binding
      // resolves them only beneath its own root, so the shared ids do not clash.
      id = R.id.adspace_id;
      TextInputEditText adspaceId = ViewBindings.findChildViewById(rootView, id);
      if (adspaceId == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // A ScrollView hosts a single direct child, so both fields sit deeper in the tree. The
      // descendant search still reaches them.
      return new ActivityCreateAdConfigBinding((ScrollView) rootView, adspaceId, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
