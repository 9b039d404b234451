/*
 * Binds activity_opinion, exposing two EditTexts, two ImageViews, a title RelativeLayout and three
 * TextViews under a LinearLayout root. Callers obtain an instance through inflate or bind. bind
 * checks all eight IDs before the private constructor runs, so no field of a returned binding is
 * null.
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
 * Binding for activity_opinion.
 */
public final class ActivityOpinionBinding implements ViewBinding {
  /**
   * Only readable through getRoot; it holds the exact view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFeedback;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNum;

  /**
   * Reached only from bind. The EditTexts, ImageViews and TextViews each repeat a type, so the
   * argument order must follow bind's lookups or views would be silently cross-wired.
   */
  private ActivityOpinionBinding(@NonNull LinearLayout rootView, @NonNull EditText etOpinion,
      @NonNull EditText etPhone, @NonNull ImageView imgBack, @NonNull ImageView imgFeedback,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAdd, @NonNull TextView tvConfirm,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etOpinion = etOpinion;
    this.etPhone = etPhone;
    this.imgBack = imgBack;
    this.imgFeedback = imgFeedback;
    this.rlTitle = rlTitle;
    this.tvAdd = tvAdd;
    this.tvConfirm = tvConfirm;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps only its own layout
    // attributes.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because of the unchecked addView call.
   */
  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent, and
    // bind gets the correct view.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Order: et_opinion, et_phone, img_back, img_feedback, rl_title, tv_add, tv_confirm, tv_num.
    // When several views are absent, only the earliest in this order appears in the exception.
    missingId: {
      id = R.id.et_opinion;
      EditText etOpinion = ViewBindings.findChildViewById(rootView, id);
      if (etOpinion == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_feedback;
      ImageView imgFeedback = ViewBindings.findChildViewById(rootView, id);
      if (imgFeedback == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityOpinionBinding((LinearLayout) rootView, etOpinion, etPhone, imgBack,
          imgFeedback, rlTitle, tvAdd, tvConfirm, tvNum);
    }
    // Example: if img_feedback is absent, the three earlier lookups succeed, id is
    // R.id.img_feedback at the break, and the message gives its package:id/img_feedback name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
