/*
 * Binds the fifteen views of activity_invite under a LinearLayout root: a FrameLayout, six
 * ImageViews, a RelativeLayout and seven TextViews. Several views come in pairs with and without a
 * trailing 1 (imgAvatar/imgAvatar1, imgQr/imgQr1, tvInviteCode/tvInviteCode1,
 * tvNickname/tvNickname1), and each member of a pair has its own ID. Creation goes from inflate to
 * bind, or straight to bind for an existing tree. bind checks every ID before the private
 * constructor runs, so a returned binding holds no nulls.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Binding for activity_invite: the shown poster, the poster saved as an image (rlSave), link and buttons.
 */
public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * imgAvatar and imgAvatar1 are looked up under different IDs, so setting an image on one leaves
   * the other unchanged.
   */
  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgAvatar1;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final ImageView imgQr1;

  @NonNull
  public final ImageView imgShare;

  /**
   * Typed as RelativeLayout. If the layout declares rl_save as another view type, the assignment
   * from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCode1;

  @NonNull
  public final TextView tvInviteUrl;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvSave;

  /**
   * Takes sixteen arguments in declaration order, and bind passes them positionally, so reordering
   * parameters here needs the same change in the call in bind.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgAvatar1, @NonNull ImageView imgBack,
      @NonNull ImageView imgQr, @NonNull ImageView imgQr1, @NonNull ImageView imgShare,
      @NonNull RelativeLayout rlSave, @NonNull TextView tvCopy, @NonNull TextView tvInviteCode,
      @NonNull TextView tvInviteCode1, @NonNull TextView tvInviteUrl, @NonNull TextView tvNickname,
      @NonNull TextView tvNickname1, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgAvatar = imgAvatar;
    this.imgAvatar1 = imgAvatar1;
    this.imgBack = imgBack;
    this.imgQr = imgQr;
    this.imgQr1 = imgQr1;
    this.imgShare = imgShare;
    this.rlSave = rlSave;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCode1 = tvInviteCode1;
    this.tvInviteUrl = tvInviteUrl;
    this.tvNickname = tvNickname;
    this.tvNickname1 = tvNickname1;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so the returned View is this layout's root and not the
    // parent. Attaching afterwards with addView needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // Fifteen lookups run in field order and id tracks the current one. Whichever ID is missing
      // first, for example img_qr1 after img_qr was found, is the one reported.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_avatar1;
      ImageView imgAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_qr1;
      ImageView imgQr1 = ViewBindings.findChildViewById(rootView, id);
      if (imgQr1 == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.rl_save;
      RelativeLayout rlSave = ViewBindings.findChildViewById(rootView, id);
      if (rlSave == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_invite_code1;
      TextView tvInviteCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_url;
      TextView tvInviteUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUrl == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      TextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Built only when all fifteen views were found. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityInviteBinding((LinearLayout) rootView, flTitle, imgAvatar, imgAvatar1,
          imgBack, imgQr, imgQr1, imgShare, rlSave, tvCopy, tvInviteCode, tvInviteCode1,
          tvInviteUrl, tvNickname, tvNickname1, tvSave);
    }
    // Only reached by a break. The resource name, of the form package:id/entry, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
