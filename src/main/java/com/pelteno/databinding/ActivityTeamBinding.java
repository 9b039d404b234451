/*
 * Binds the team screen's layout, whose root is a LinearLayout, to typed references for its
 * fourteen required child views, among them a RecyclerView, a SmartRefreshLayout and a plain View.
 * inflate loads R.layout.activity_team, optionally attaches it, and defers to bind. bind looks up
 * each ID in a fixed order and throws a NullPointerException naming the first absent one. The
 * resulting holder keeps only final references set once in its private constructor.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSum;

  /**
   * Typed as plain View, so any widget carrying the ID view satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view;

  private ActivityTeamBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull FrameLayout flVip, @NonNull ImageView imgAvatar, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvActive, @NonNull TextView tvActiveNum, @NonNull TextView tvLevel,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvPhone,
      @NonNull TextView tvSum, @NonNull View view) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.flVip = flVip;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvActive = tvActive;
    this.tvActiveNum = tvActiveNum;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvSum = tvSum;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches, and the parent only provides layout
    // parameters. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw below, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID is the camel-case smartRefresh, unlike smart_refresh used for the same field in
      // ActivityTiXianDetailBinding. Renaming it in the layout therefore needs a matching change
      // here.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_active_num;
      TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fourteen lookups succeed. A root of
      // another type then fails with ClassCastException rather than the missing-view exception.
      return new ActivityTeamBinding((LinearLayout) rootView, flTitle, flVip, imgAvatar, imgBack,
          recyclerView, smartRefresh, tvActive, tvActiveNum, tvLevel, tvName, tvNum, tvPhone,
          tvSum, view);
    }
    // Resolves the failing numeric ID to its resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
