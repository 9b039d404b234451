/*
 * Gives typed references to the eight required views of activity_support beneath a LinearLayout
 * root: two ImageViews, a LinearLayout, two RelativeLayouts and three TextViews. inflate creates
 * the tree, adds it to a parent only when asked, and passes the root to bind. bind resolves the
 * IDs in a fixed order. It either constructs the binding with all eight views or throws a
 * NullPointerException naming the first one it could not find.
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
 * Binding for activity_support: service phone, WeChat id and QR code.
 */
public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RelativeLayout rlQr;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvWx;

  /**
   * Private constructor; bind is its only caller, after every view has passed its null check.
   */
  private ActivitySupportBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgQr, @NonNull LinearLayout llSave, @NonNull RelativeLayout rlQr,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCopy, @NonNull TextView tvTel,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgQr = imgQr;
    this.llSave = llSave;
    this.rlQr = rlQr;
    this.rlTitle = rlTitle;
    this.tvCopy = tvCopy;
    this.tvTel = tvTel;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so the inflater
    // returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // With img_qr and rl_qr both missing, the error names img_qr, because it is looked up earlier.
    missingId: {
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

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.rl_qr;
      RelativeLayout rlQr = ViewBindings.findChildViewById(rootView, id);
      if (rlQr == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a LinearLayout.
      return new ActivitySupportBinding((LinearLayout) rootView, imgBack, imgQr, llSave, rlQr,
          rlTitle, tvCopy, tvTel, tvWx);
    }
    // id holds the last value assigned before the break, which is the ID whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
