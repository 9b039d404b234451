/*
 * Wraps the item_settle_record layout so callers reach its five text views as final fields instead
 * of calling findViewById themselves. Inflation goes through inflate, which always ends in bind.
 * bind can also be called on a view inflated elsewhere, as long as its root is a LinearLayout
 * holding all five IDs.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for item_settle_record: one settlement (merchant withdrawal) row.
 */
public final class ItemSettleRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFactMoney;

  @NonNull
  public final TextView tvLv;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTxTime;

  private ItemSettleRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFactMoney,
      @NonNull TextView tvLv, @NonNull TextView tvMoney, @NonNull TextView tvStatus,
      @NonNull TextView tvTxTime) {
    this.rootView = rootView;
    this.tvFactMoney = tvFactMoney;
    this.tvLv = tvLv;
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTxTime = tvTxTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettleRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettleRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_settle_record, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettleRecordBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // The labelled block lets every failed lookup jump past the constructor to the shared error
    // path, with id still holding the ID that was being searched. For example, if tv_lv is absent,
    // id equals R.id.tv_lv at the break, tv_money and the later IDs are never searched, and the
    // message names the resource in the package:id/tv_lv form.
    missingId: {
      id = R.id.tv_fact_money;
      TextView tvFactMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFactMoney == null) {
        break missingId;
      }

      id = R.id.tv_lv;
      TextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tx_time;
      TextView tvTxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTxTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children were found.
      return new ItemSettleRecordBinding((LinearLayout) rootView, tvFactMoney, tvLv, tvMoney,
          tvStatus, tvTxTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
