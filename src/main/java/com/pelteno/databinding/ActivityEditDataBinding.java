/*
 * Gives typed access to the twelve required children of activity_edit_data: two ImageViews, six
 * LinearLayout rows, the title RelativeLayout and three TextViews. inflate builds the view tree
 * and passes its root to bind, which resolves every child by ID in name order and constructs the
 * binding only when all are present. A missing child yields a NullPointerException naming the
 * first absent ID. A layout that lacks one of these IDs therefore fails at bind time rather than
 * later when a field is used.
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
 * Binding for activity_edit_data.
 */
public final class ActivityEditDataBinding implements ViewBinding {
  /**
   * Cast from bind's argument only at construction, after all twelve lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  /**
   * The six LinearLayout rows are children found by ID and are distinct from the LinearLayout
   * root.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llChangePw;

  @NonNull
  public final LinearLayout llInvitationCode;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  /**
   * Takes six LinearLayouts and three TextViews positionally. Reordering parameters of the same
   * type would still compile but swap views between fields.
   */
  private ActivityEditDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvatar,
      @NonNull ImageView imgBack, @NonNull LinearLayout llAddress, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llChangePw, @NonNull LinearLayout llInvitationCode,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llNickname,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBirthday, @NonNull TextView tvGender,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.llAddress = llAddress;
    this.llAvatar = llAvatar;
    this.llChangePw = llChangePw;
    this.llInvitationCode = llInvitationCode;
    this.llLogout = llLogout;
    this.llNickname = llNickname;
    this.rlTitle = rlTitle;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  /**
   * Narrows the return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result the layout root. addView attaches it when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Checked in ID name order: ll_address precedes ll_avatar since d sorts before v. If both are
    // missing, ll_address is reported and ll_avatar is not searched.
    missingId: {
      id = R.id.img_avatar;
      // The generic result is cast to the declared type here, so a view carrying img_avatar but of
      // another type fails with a ClassCastException rather than the missing-view error.
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_change_pw;
      LinearLayout llChangePw = ViewBindings.findChildViewById(rootView, id);
      if (llChangePw == null) {
        break missingId;
      }

      id = R.id.ll_invitation_code;
      LinearLayout llInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (llInvitationCode == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityEditDataBinding((LinearLayout) rootView, imgAvatar, imgBack, llAddress,
          llAvatar, llChangePw, llInvitationCode, llLogout, llNickname, rlTitle, tvBirthday,
          tvGender, tvName);
    }
    // Only reached via a break. id names the absent view, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
