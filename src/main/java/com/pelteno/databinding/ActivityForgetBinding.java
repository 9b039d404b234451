/*
 * Holds typed references to the views of activity_forget under its LinearLayout root: four
 * EditTexts, an ImageView and two TextViews. inflate builds the tree from R.layout.activity_forget
 * and hands it to bind, and bind can also be called on a tree that already exists. bind looks up
 * each view in a fixed order and either returns a binding whose fields are all non-null or throws.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for activity_forget.
 */
public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etVerifies;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ActivityForgetBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull EditText etPwdAgain, @NonNull EditText etVerifies,
      @NonNull ImageView imgBack, @NonNull TextView tvReset, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etVerifies = etVerifies;
    this.imgBack = imgBack;
    this.tvReset = tvReset;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always gets the layout's own root. parent only
    // lends layout params, and attaching is done by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view not found. With
      // et_pwd_again absent, id is R.id.et_pwd_again and the last four lookups never run.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityForgetBinding((LinearLayout) rootView, etPhone, etPwd, etPwdAgain,
          etVerifies, imgBack, tvReset, tvSend);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/et_pwd_again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
