/*
 * Holds typed references to the views of the fragment_store layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the tree from R.layout.fragment_store and hands
 * its root to bind. bind finds each of sixteen required child views by id and passes them, with
 * the root, to the private constructor. bind can also be called on a tree inflated elsewhere, but
 * that root must be a FrameLayout. Every reference is final and set once, so the binding reflects
 * the tree only as it stood when it was bound.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelteno.R;
import com.pelteno.ui.custom.AutoHeightViewPager;
import com.youth.banner.Banner;

public final class FragmentStoreBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as a
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout btnAttend;

  @NonNull
  public final LinearLayout btnBrands;

  @NonNull
  public final LinearLayout btnCustomer;

  @NonNull
  public final LinearLayout btnTeams;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final AutoHeightViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already found every argument before any
   * is stored.
   */
  private FragmentStoreBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout btnAttend, @NonNull LinearLayout btnBrands,
      @NonNull LinearLayout btnCustomer, @NonNull LinearLayout btnTeams,
      @NonNull ImageView imgContact, @NonNull LinearLayout llNotice, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llTop, @NonNull TabLayout tabLayout, @NonNull TextView tvNotice1,
      @NonNull TextView tvNotice2, @NonNull TextView tvSearch, @NonNull TextView tvShowMore,
      @NonNull ViewFlipper viewFlipper, @NonNull AutoHeightViewPager viewPager) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAttend = btnAttend;
    this.btnBrands = btnBrands;
    this.btnCustomer = btnCustomer;
    this.btnTeams = btnTeams;
    this.imgContact = imgContact;
    this.llNotice = llNotice;
    this.llSearch = llSearch;
    this.llTop = llTop;
    this.tabLayout = tabLayout;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.tvSearch = tvSearch;
    this.tvShowMore = tvShowMore;
    this.viewFlipper = viewFlipper;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout parameters for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false keeps it from attaching, so the value returned is always the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // lookup that failed, for the message below.
    int id;
    // Each step assigns id and then searches; the first null leaves the block at once. Later views
    // are then never looked up, and only the first missing one in this order is reported. For
    // example, if banner is found but btn_attend is not, the block exits with id equal to
    // R.id.btn_attend.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_attend;
      LinearLayout btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      id = R.id.btn_brands;
      LinearLayout btnBrands = ViewBindings.findChildViewById(rootView, id);
      if (btnBrands == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      LinearLayout btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_teams;
      LinearLayout btnTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnTeams == null) {
        break missingId;
      }

      id = R.id.img_contact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = ViewBindings.findChildViewById(rootView, id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice1;
      TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_notice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AutoHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentStoreBinding((FrameLayout) rootView, banner, btnAttend, btnBrands,
          btnCustomer, btnTeams, imgContact, llNotice, llSearch, llTop, tabLayout, tvNotice1,
          tvNotice2, tvSearch, tvShowMore, viewFlipper, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
