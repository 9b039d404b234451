/*
 * Holds a FrameLayout root and three required children found by ID: a RelativeLayout and two
 * TextViews. Both inflate overloads pass the inflated view to bind, which checks rl_content,
 * tv_mark and tv_sum in order. bind throws NullPointerException naming the first missing ID, so a
 * returned binding has all fields set.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for item_cash_config: one withdrawal amount option with its badge.
 */
public final class ItemCashConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvSum;

  /**
   * Reachable only from bind, after each view has been found.
   */
  private ItemCashConfigBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvMark, @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvMark = tvMark;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params matching the parent's type
    // without adding it; the return value is the layout root.
    View root = inflater.inflate(R.layout.item_cash_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashConfigBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // If rl_content and tv_mark are found but tv_sum is not, id still equals R.id.tv_sum at the
      // break, and that name appears in the exception.
      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      return new ItemCashConfigBinding((FrameLayout) rootView, rlContent, tvMark, tvSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
