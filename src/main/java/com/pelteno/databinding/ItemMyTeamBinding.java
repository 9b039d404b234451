/*
 * Holds a LinearLayout root and six required children found by ID: a FrameLayout, an ImageView and
 * four TextViews. The inflate overloads create the tree and hand it to bind, which checks fl_vip,
 * img_avatar, tv_active_num, tv_name, tv_num and tv_phone in that order. The first ID not found
 * ends the search and is reported in a NullPointerException. When all six are present, the private
 * constructor stores them, so no public field is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for item_my_team: an invited member with their team counts.
 */
public final class ItemMyTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final TextView tvActiveNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  private ItemMyTeamBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVip,
      @NonNull ImageView imgAvatar, @NonNull TextView tvActiveNum, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.imgAvatar = imgAvatar;
    this.tvActiveNum = tvActiveNum;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attach stays false, so the inflater returns the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_my_team, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTeamBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break carries the failing ID out of the
      // block. Example: if tv_active_num is absent, the first two checks pass and the third breaks
      // with id equal to R.id.tv_active_num. tv_name, tv_num and tv_phone are then never searched.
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

      id = R.id.tv_active_num;
      TextView tvActiveNum = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveNum == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMyTeamBinding((LinearLayout) rootView, flVip, imgAvatar, tvActiveNum, tvName,
          tvNum, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
