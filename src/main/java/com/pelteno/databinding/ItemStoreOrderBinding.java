/*
 * Collects the eight child views of the item_store_order layout, one image view and seven text
 * views, into a binding whose fields never change after construction. Whichever inflate overload
 * is used, the tree ends up in bind, which walks the eight IDs in a fixed order and returns only
 * when all are present. Otherwise it throws, naming the first absent ID, and the later IDs are not
 * searched.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for item_store_order: an order card with its status buttons.
 */
public final class ItemStoreOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGood;

  /**
   * tvDel, tvPay and tvShowQr are plain TextViews, so any click handling or visibility is set by
   * the code that uses this binding.
   */
  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShowQr;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGood,
      @NonNull TextView tvDel, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvShowQr, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGood = imgGood;
    this.tvDel = tvDel;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvShowQr = tvShowQr;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the row's own LinearLayout as root; with
    // attachToRoot true the inflater would return the parent instead, and bind would then cast and
    // search the parent.
    View root = inflater.inflate(R.layout.item_store_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Example: a layout lacking tv_show_qr passes the first four checks and breaks with id set to
    // R.id.tv_show_qr; tv_status, tv_time and tv_title are never looked up.
    missingId: {
      id = R.id.img_good;
      ImageView imgGood = ViewBindings.findChildViewById(rootView, id);
      if (imgGood == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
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

      id = R.id.tv_show_qr;
      TextView tvShowQr = ViewBindings.findChildViewById(rootView, id);
      if (tvShowQr == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // The eight views are passed by position; tvDel, tvPay, tvPrice and tvShowQr share a type,
      // so a wrong order would compile but mix them up.
      return new ItemStoreOrderBinding((LinearLayout) rootView, imgGood, tvDel, tvPay, tvPrice,
          tvShowQr, tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
