/*
 * Binds activity_register, exposing six EditTexts, a back ImageView, a LinearLayout and three
 * TextViews under a LinearLayout root. inflate builds the tree and hands its root to bind. bind
 * confirms all eleven IDs before calling the private constructor, so callers never see a partly
 * filled binding. A missing view aborts bind with a NullPointerException that names the first
 * absent ID.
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
 * Binding for activity_register.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, and set to the view bind was called with.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and non-null, because the constructor runs only after bind has
   * found all eleven views.
   */
  @NonNull
  public final EditText etInvite;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSend;

  /**
   * Private; bind alone calls it. The six EditText parameters share a type, so the argument order
   * must match bind's lookups, or, for example, etPwd and etPwdAgain could be exchanged without
   * any compile error.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etInvite,
      @NonNull EditText etNickname, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain, @NonNull EditText etVerify, @NonNull ImageView imgBack,
      @NonNull LinearLayout llSms, @NonNull TextView tvLocation, @NonNull TextView tvRegister,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInvite = etInvite;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etVerify = etVerify;
    this.imgBack = imgBack;
    this.llSms = llSms;
    this.tvLocation = tvLocation;
    this.tvRegister = tvRegister;
    this.tvSend = tvSend;
  }

  /**
   * Hands back the root LinearLayout, the same object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a parentless inflate that attaches nothing.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it unchecked.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, so bind gets the
    // right view; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching here, after inflation, keeps the root available for bind while still placing it in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // The order is et_invite, et_nickname, et_phone, et_pwd, et_pwd_again, et_verify, img_back,
    // ll_sms, tv_location, tv_register, tv_send, and only the first absent one is reported.
    missingId: {
      id = R.id.et_invite;
      EditText etInvite = ViewBindings.findChildViewById(rootView, id);
      if (etInvite == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // et_pwd and et_pwd_again are separate IDs looked up separately, so each must exist in the
      // layout on its own.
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

      id = R.id.et_verify;
      EditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, etInvite, etNickname, etPhone,
          etPwd, etPwdAgain, etVerify, imgBack, llSms, tvLocation, tvRegister, tvSend);
    }
    // Example: with ll_sms absent, the seven lookups before it succeed, the eighth breaks, and the
    // message gives package:id/ll_sms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
