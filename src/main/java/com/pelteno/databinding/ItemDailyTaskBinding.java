/*
 * Holds a LinearLayout root and five required TextViews looked up by ID. The inflate overloads
 * create the tree and pass it to bind, which checks tv_btn, tv_desc, tv_gold, tv_name and tv_plan
 * in that order. bind either constructs the binding or throws NullPointerException naming the
 * first missing ID. The constructor is private and called only from bind, so every public field is
 * non-null.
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
 * Binding for item_daily_task: task name, reward, progress, description and action button.
 */
public final class ItemDailyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlan;

  private ItemDailyTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBtn,
      @NonNull TextView tvDesc, @NonNull TextView tvGold, @NonNull TextView tvName,
      @NonNull TextView tvPlan) {
    this.rootView = rootView;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvPlan = tvPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the result is the layout root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // A layout missing both tv_gold and tv_plan reports only tv_gold, because the block exits at
      // the first failure with id set to R.id.tv_gold.
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout for the cast.
      return new ItemDailyTaskBinding((LinearLayout) rootView, tvBtn, tvDesc, tvGold, tvName,
          tvPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
