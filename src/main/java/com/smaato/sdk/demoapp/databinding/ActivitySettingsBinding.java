/*
 * Gives typed access to the settings screen, a ScrollView whose children are text inputs for age,
 * keywords and search query, two switches, a gender spinner, a permission status label and a
 * request button. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the eight children in a fixed order and constructs the binding only when all are
 * present. Callers can therefore read any public field without a null check once they hold an
 * instance.
 */
package com.smaato.sdk.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.smaato.sdk.demoapp.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText age;

  @NonNull
  public final SwitchCompat coppaCompliantAdsSwitch;

  @NonNull
  public final AppCompatSpinner gender;

  @NonNull
  public final SwitchCompat httpsOnlySwitch;

  @NonNull
  public final TextInputEditText keywords;

  @NonNull
  public final TextView permissionStatus;

  @NonNull
  public final Button requestPermission;

  @NonNull
  public final TextInputEditText userSearchQuery;

  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull TextInputEditText age,
      @NonNull SwitchCompat coppaCompliantAdsSwitch, @NonNull AppCompatSpinner gender,
      @NonNull SwitchCompat httpsOnlySwitch, @NonNull TextInputEditText keywords,
      @NonNull TextView permissionStatus, @NonNull Button requestPermission,
      @NonNull TextInputEditText userSearchQuery) {
    this.rootView = rootView;
    this.age = age;
    this.coppaCompliantAdsSwitch = coppaCompliantAdsSwitch;
    this.gender = gender;
    this.httpsOnlySwitch = httpsOnlySwitch;
    this.keywords = keywords;
    this.permissionStatus = permissionStatus;
    this.requestPermission = requestPermission;
    this.userSearchQuery = userSearchQuery;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, determines the root's layout params only. The addView below attaches it,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Lookups run in field order: age, coppa_compliant_ads_switch, gender, https_only_switch,
    // keywords, permission_status, request_permission, user_search_query. The first null breaks
    // out, with id still holding that view's id for the error message. With keywords and
    // user_search_query both absent, the message names keywords.
    missingId: {
      id = R.id.age;
      // The found view is cast to the declared type on assignment. An age view that is a plain
      // EditText rather than a TextInputEditText fails here with ClassCastException.
      TextInputEditText age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.coppa_compliant_ads_switch;
      SwitchCompat coppaCompliantAdsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (coppaCompliantAdsSwitch == null) {
        break missingId;
      }

      id = R.id.gender;
      AppCompatSpinner gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.https_only_switch;
      SwitchCompat httpsOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (httpsOnlySwitch == null) {
        break missingId;
      }

      id = R.id.keywords;
      TextInputEditText keywords = ViewBindings.findChildViewById(rootView, id);
      if (keywords == null) {
        break missingId;
      }

      id = R.id.permission_status;
      TextView permissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (permissionStatus == null) {
        break missingId;
      }

      id = R.id.request_permission;
      Button requestPermission = ViewBindings.findChildViewById(rootView, id);
      if (requestPermission == null) {
        break missingId;
      }

      id = R.id.user_search_query;
      TextInputEditText userSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (userSearchQuery == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new ActivitySettingsBinding((ScrollView) rootView, age, coppaCompliantAdsSwitch,
          gender, httpsOnlySwitch, keywords, permissionStatus, requestPermission, userSearchQuery);
    }
    // Resolves the failed id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
