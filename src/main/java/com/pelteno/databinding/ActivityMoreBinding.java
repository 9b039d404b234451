/*
 * Binds activity_more, whose LinearLayout root holds a back ImageView, a title RelativeLayout, a
 * TabLayout, a SmartRefreshLayout and a RecyclerView. Inflation goes through the three-argument
 * inflate into bind. bind resolves each ID in turn and either builds the binding or throws, naming
 * the absent view.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_more: goods group tabs over the goods list.
 */
public final class ActivityMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind after all five views were found, which keeps every
   * field non-null.
   */
  private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's own root comes back for bind, even when a parent is
    // given for layout params.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Lookups run in the order img_back, recycler_view, rl_title, smart_refresh, tab_layout, and
    // the first one that fails is reported.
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
      // The generic return is cast at this assignment, so if smart_refresh is declared in the
      // layout as some other view class, bind throws ClassCastException here instead of reporting
      // a missing ID.
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the bound view is a LinearLayout.
      return new ActivityMoreBinding((LinearLayout) rootView, imgBack, recyclerView, rlTitle,
          smartRefresh, tabLayout);
    }
    // Example: with tab_layout absent, the first four lookups succeed, the fifth breaks, and the
    // message names tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
