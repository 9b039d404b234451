/*
 * Holds a LinearLayout root plus four required children looked up by ID: a LinearLayout, a
 * TabLayout, a TextView and a ViewPager. The inflate overloads build the view tree and hand it to
 * bind. bind checks the four IDs one after another and either constructs the binding or throws
 * NullPointerException naming the first ID not found. Once construction succeeds, no field is
 * null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelteno.R;

/**
 * Binding for fragment_theater: search bar, drama/novel tabs and their pager.
 */
public final class FragmentTheaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTheaterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSearch,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs as its starting point;
    // the parent only informs layout params.
    View root = inflater.inflate(R.layout.fragment_theater, parent, false);
    // addView on a null parent throws, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTheaterBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // Checks run in the order ll_search, tab_layout, tv_search, view_pager. Example: with
      // tab_layout missing, the block exits right after the second lookup with id equal to
      // R.id.tab_layout, and the last two are never searched.
      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTheaterBinding((LinearLayout) rootView, llSearch, tabLayout, tvSearch,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
