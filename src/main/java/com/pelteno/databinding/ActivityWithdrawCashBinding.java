/*
 * Binds R.layout.activity_withdraw_cash to typed references: an EditText, an ImageView, a
 * RelativeLayout, five TextViews and two LinearLayout fields, llAlipay and main. The main field is
 * the root itself. inflate loads and optionally attaches the root before calling bind. bind looks
 * up the other children by ID in order and throws NullPointerException naming the first that is
 * absent.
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

public final class ActivityWithdrawCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAlipay;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTiXian;

  @NonNull
  public final TextView tvToBind;

  private ActivityWithdrawCashBinding(@NonNull LinearLayout rootView, @NonNull EditText etSum,
      @NonNull ImageView imgBack, @NonNull LinearLayout llAlipay, @NonNull LinearLayout main,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvDetail, @NonNull TextView tvMax,
      @NonNull TextView tvMoney, @NonNull TextView tvTiXian, @NonNull TextView tvToBind) {
    this.rootView = rootView;
    this.etSum = etSum;
    this.imgBack = imgBack;
    this.llAlipay = llAlipay;
    this.main = main;
    this.rlTitle = rlTitle;
    this.tvDetail = tvDetail;
    this.tvMax = tvMax;
    this.tvMoney = tvMoney;
    this.tvTiXian = tvTiXian;
    this.tvToBind = tvToBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. When attachToParent is true, addView is called on
    // parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_withdraw_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawCashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups that fail break out of this block with id still holding the missing view's ID.
    missingId: {
      id = R.id.et_sum;
      EditText etSum = ViewBindings.findChildViewById(rootView, id);
      if (etSum == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      // No lookup or null check here, because main is the root. This cast runs mid-sequence, so a
      // root that is not a LinearLayout fails with ClassCastException before rl_title and the
      // later IDs are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_ti_xian;
      TextView tvTiXian = ViewBindings.findChildViewById(rootView, id);
      if (tvTiXian == null) {
        break missingId;
      }

      id = R.id.tv_to_bind;
      TextView tvToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvToBind == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and main end up referring to the same object.
      return new ActivityWithdrawCashBinding((LinearLayout) rootView, etSum, imgBack, llAlipay, main,
          rlTitle, tvDetail, tvMax, tvMoney, tvTiXian, tvToBind);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
