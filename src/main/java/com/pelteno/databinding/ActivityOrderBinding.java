/*
 * Binds activity_order, which holds a back ImageView, a title RelativeLayout, a TabLayout and a
 * ViewPager under a LinearLayout root. inflate creates the tree and delegates to bind. bind checks
 * the four IDs in order and builds the binding only when all of them exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelteno.R;

/**
 * Binding for activity_order: order status tabs over the order lists.
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Exposed by getRoot; it is the view that bind was called with.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only path to an instance is bind after every lookup succeeded.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; a given parent still shapes its
    // layout params, and attaching happens below only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Checked in the order img_back, rl_title, tab_layout, view_pager, and the first absent one is
    // reported.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The field is the androidx.viewpager ViewPager class, so the layout entry must be that
      // class or a subclass, or this assignment throws ClassCastException.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new ActivityOrderBinding((LinearLayout) rootView, imgBack, rlTitle, tabLayout,
          viewPager);
    }
    // Example: a layout without view_pager passes three checks and fails on the fourth, naming
    // view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
