/*
 * Gives typed access to the seven required views of activity_search_goods under a LinearLayout
 * root, including a RecyclerView and a SmartRefreshLayout from the scwang refresh library. inflate
 * builds the tree and delegates to bind. bind checks each ID in turn; it stops at the first absent
 * one with a NullPointerException that names it, and otherwise hands all seven references to the
 * private constructor. Callers then reach the root through getRoot() and the children through the
 * public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search_goods: search bar and the result grid.
 */
public final class ActivitySearchGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgX;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgX, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvResult, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgX = imgX;
    this.llSearch = llSearch;
    this.rvResult = rvResult;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  /**
   * Covariant override: it returns LinearLayout rather than View, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: null parent and no attachment, for a root that the caller
    // installs itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here as long as attachToParent is false; the root then keeps
    // default layout params.
    View root = inflater.inflate(R.layout.activity_search_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchGoodsBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Lookups run in declaration order, so with img_x and tv_search both absent the error names
    // img_x.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_x;
      ImageView imgX = ViewBindings.findChildViewById(rootView, id);
      if (imgX == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // If a view with this ID exists but is not a SmartRefreshLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchGoodsBinding((LinearLayout) rootView, etSearch, imgBack, imgX,
          llSearch, rvResult, smartRefresh, tvSearch);
    }
    // Reached only through a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
