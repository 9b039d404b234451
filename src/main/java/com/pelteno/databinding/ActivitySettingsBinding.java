/*
 * Binds activity_settings: nine required views (img_back, rl_title and seven TextViews) are
 * resolved under a LinearLayout root and stored in public final fields. Inflation goes through the
 * three-argument inflate, which adds the root to a parent only on request and then calls bind.
 * bind performs the lookups in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find, so a returned binding always has every field set.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private, so the root is read only through getRoot(); it is the same object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Takes the nine children in the order bind found them. It is private, so no caller can pass a
   * null view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAboutUs, @NonNull TextView tvAccount,
      @NonNull TextView tvCache, @NonNull TextView tvLogout, @NonNull TextView tvOpinion,
      @NonNull TextView tvService, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.tvAboutUs = tvAboutUs;
    this.tvAccount = tvAccount;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvOpinion = tvOpinion;
    this.tvService = tvService;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // addView runs after inflation, so attachToParent true with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Moving a lookup earlier changes which ID is reported when several are missing. With tv_cache
    // and tv_logout both absent, tv_cache is named because it is checked first.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, imgBack, rlTitle, tvAboutUs,
          tvAccount, tvCache, tvLogout, tvOpinion, tvService, tvVersionName);
    }
    // getResourceName turns the integer ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
