/*
 * Binds the fragment_goods layout to one object holding its FrameLayout root, two RecyclerViews at
 * rv_category and rv_goods, and a SmartRefreshLayout at smart_refresh. The inflate overloads build
 * the view tree and pass its root to bind. bind looks the three IDs up in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentGoodsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvGoods, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvGoods = rvGoods;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here, since attachToRoot is false. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // A failed lookup records its ID and breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so with rv_category and smart_refresh both missing, the
      // message names rv_category.
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, R.id.rv_category);
      if (rvCategory == null) {
        id = R.id.rv_category;
        break missingId;
      }

      // rv_goods is looked up separately from rv_category. Giving both the same ID in the layout
      // would bind one view to both fields rather than fail.
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, R.id.rv_goods);
      if (rvGoods == null) {
        id = R.id.rv_goods;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, R.id.smart_refresh);
      if (smartRefresh == null) {
        id = R.id.smart_refresh;
        break missingId;
      }

      // rvCategory and rvGoods share a type, so the argument order alone keeps each list in its
      // own field. Swapping them still compiles but binds the wrong views.
      return new FragmentGoodsBinding((FrameLayout) rootView, rvCategory, rvGoods, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
