/*
 * Binds R.layout.activity_ticket_details to typed references for seven required children of its
 * LinearLayout root, including a RecyclerView, a SmartRefreshLayout, two TextViews and a plain
 * View. inflate loads the layout without letting the inflater attach it, adds it to the parent
 * itself when asked, and passes the root to bind. bind looks up the IDs in field order and builds
 * the holder only if all are present. Otherwise it throws NullPointerException with the resource
 * name of the first one missing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Here rl_title is a RelativeLayout, while the same ID maps to a FrameLayout in
   * ActivityTiXianDetailBinding. Each layout's class under that ID must match its own binding, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinMoney;

  /**
   * Plain View type, so bind only requires that some view carries the ID view.
   */
  @NonNull
  public final View view;

  private ActivityTicketDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBack, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvCoin, @NonNull TextView tvCoinMoney, @NonNull View view) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.smartRefresh = smartRefresh;
    this.tvCoin = tvCoin;
    this.tvCoinMoney = tvCoinMoney;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only. With attachToParent true, it must not
    // be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view. The search order decides which ID is
    // reported when several are missing: with both tv_coin and view absent, the message names
    // tv_coin.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_money;
      TextView tvCoinMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinMoney == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout runs only after every child has been found.
      return new ActivityTicketDetailsBinding((LinearLayout) rootView, imgBack, recyclerView,
          rlTitle, smartRefresh, tvCoin, tvCoinMoney, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
