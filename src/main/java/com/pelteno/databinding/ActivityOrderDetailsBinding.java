/*
 * Binds activity_order_details, exposing twenty-one required child views under a LinearLayout
 * root: a FrameLayout title, three ImageViews, two LinearLayouts and fifteen TextViews. Both
 * inflate overloads finish in bind, which checks every ID in a fixed order. bind constructs the
 * binding only when all twenty-one are present; otherwise it throws with the resource name of the
 * first one missing. All fields are final, so each binding stays tied to the one tree it was built
 * from.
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
 * Binding for activity_order_details: address, goods, price, voucher and the order actions.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind sets it to the view it was handed, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The title container here is a FrameLayout, so a layout using another class for fl_title fails
   * in bind with a ClassCastException rather than a missing-ID error.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with twenty-two parameters; bind is the only caller. Fifteen of them are TextViews,
   * so a reordering between this signature and bind's call would compile and quietly bind, say,
   * tvPrice to the tv_pay view.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull ImageView imgBack, @NonNull ImageView imgGood, @NonNull ImageView imgQr,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llVerify, @NonNull TextView tvAddress,
      @NonNull TextView tvCode, @NonNull TextView tvCoin, @NonNull TextView tvContact,
      @NonNull TextView tvDel, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvPay, @NonNull TextView tvPrice, @NonNull TextView tvSelf,
      @NonNull TextView tvSn, @NonNull TextView tvStatus, @NonNull TextView tvTel,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.imgGood = imgGood;
    this.imgQr = imgQr;
    this.llAddress = llAddress;
    this.llVerify = llVerify;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvCoin = tvCoin;
    this.tvContact = tvContact;
    this.tvDel = tvDel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvSelf = tvSelf;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root LinearLayout of the inflated tree, the same object given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so only the layout's own attributes shape the
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root instead of parent, which is
    // what bind must receive; parent, if present, only provides layout params.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // The manual attach comes after inflation and before bind, so the returned binding already
    // sits in parent when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every step assigns id before its lookup and breaks on null, so id always names the failing
   * view when control leaves the block.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Lookups are in alphabetical ID order, from fl_title through tv_title; when several views are
    // absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      // From here on come the fifteen TextView lookups, tv_address through tv_title.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_self;
      TextView tvSelf = ViewBindings.findChildViewById(rootView, id);
      if (tvSelf == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, flTitle, imgBack, imgGood,
          imgQr, llAddress, llVerify, tvAddress, tvCode, tvCoin, tvContact, tvDel, tvMoney, tvName,
          tvPay, tvPrice, tvSelf, tvSn, tvStatus, tvTel, tvTime, tvTitle);
    }
    // Example: if tv_status is absent, the seventeen lookups from fl_title to tv_sn succeed, the
    // eighteenth breaks with id equal to R.id.tv_status, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
