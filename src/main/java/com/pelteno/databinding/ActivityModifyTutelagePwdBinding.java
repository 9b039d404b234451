/*
 * Binds activity_modify_tutelage_pwd, which has the same six required view IDs and field names as
 * ActivityModifyPhoneBinding but inflates its own layout resource. inflate produces the view tree
 * and bind confirms that every child exists before building the binding. Callers then reach the
 * views through the public final fields and the root through getRoot.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for activity_modify_tutelage_pwd.
 */
public final class ActivityModifyTutelagePwdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind sets it to the view it was given, after a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifies;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, and only once all six lookups have returned non-null. The argument order
   * must match the lookup order, because the two EditTexts and the two TextViews could be swapped
   * without a compile error.
   */
  private ActivityModifyTutelagePwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhone, @NonNull EditText etVerifies, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvConfirm, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etVerifies = etVerifies;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyTutelagePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent combined with attachToParent true fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityModifyTutelagePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.activity_modify_tutelage_pwd, parent, false);
    // Attaching manually after inflation means bind still receives the layout root, not the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyTutelagePwdBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // The order is et_phone, et_verifies, img_back, rl_title, tv_confirm, tv_send; a break at any
    // step leaves id holding that step's ID.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verifies;
      EditText etVerifies = ViewBindings.findChildViewById(rootView, id);
      if (etVerifies == null) {
        break missingId;
      }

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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityModifyTutelagePwdBinding((LinearLayout) rootView, etPhone, etVerifies,
          imgBack, rlTitle, tvConfirm, tvSend);
    }
    // Example: if et_verifies is missing, et_phone resolves, id becomes R.id.et_verifies, the
    // lookup returns null, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
