/*
 * Gives typed access to the eleven required children of activity_cash under a LinearLayout root.
 * inflate builds the tree, and bind looks up each child by ID in name order and throws on the
 * first that is absent. Only a complete set reaches the private constructor. The binding holds no
 * state beyond these references and the root returned by getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for activity_cash: balances, amount options, WeChat binding row, withdrawal notes.
 */
public final class ActivityCashBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so a layout with another root
   * type fails with a ClassCastException, and only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once from bind's lookups and never reassigned, so it stays the view
   * found at bind time.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTiXian;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvToBind;

  @NonNull
  public final TextView tvTxbz;

  /**
   * bind passes the views positionally in ID name order. Reordering same-typed parameters here,
   * such as the seven TextViews, would still compile but bind views to the wrong fields.
   */
  private ActivityCashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llAlipay, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCash, @NonNull TextView tvDetail,
      @NonNull TextView tvMoney, @NonNull TextView tvTiXian, @NonNull TextView tvTicket,
      @NonNull TextView tvToBind, @NonNull TextView tvTxbz) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llAlipay = llAlipay;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.tvCash = tvCash;
    this.tvDetail = tvDetail;
    this.tvMoney = tvMoney;
    this.tvTiXian = tvTiXian;
    this.tvTicket = tvTicket;
    this.tvToBind = tvToBind;
    this.tvTxbz = tvTxbz;
  }

  /**
   * Returns LinearLayout, narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout params while
    // keeping it as the returned view. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // tv_ti_xian is checked before tv_ticket because the underscore sorts before c, so if both are
    // absent, tv_ti_xian is the one named.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      // findChildViewById searches descendants and returns null for an absent ID instead of
      // throwing, which is what lets the break handle it.
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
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

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_to_bind;
      TextView tvToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvToBind == null) {
        break missingId;
      }

      id = R.id.tv_txbz;
      TextView tvTxbz = ViewBindings.findChildViewById(rootView, id);
      if (tvTxbz == null) {
        break missingId;
      }

      return new ActivityCashBinding((LinearLayout) rootView, imgBack, llAlipay, recyclerView,
          rlTitle, tvCash, tvDetail, tvMoney, tvTiXian, tvTicket, tvToBind, tvTxbz);
    }
    // id still holds the last ID tried, which is the absent one. getResourceName converts it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
