/*
 * Holds typed references to the twelve required views of the activity_scan_verify layout, which
 * sit under a LinearLayout root, so callers do not need repeated findViewById lookups. Control
 * runs from inflate(inflater) to the three-argument inflate, which builds the view tree and hands
 * its root to bind. bind looks up each ID in a fixed order and calls the private constructor only
 * when every lookup has succeeded. A missing view ends construction with a NullPointerException
 * that names its resource, so no partly filled binding is ever returned.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.pelteno.R;

/**
 * Binding for activity_scan_verify: the verifier console (balance, code, order, record tabs).
 */
public final class ActivityScanVerifyBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot(). bind casts it to LinearLayout, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWithdrawCash;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the twelve
   * views is null.
   */
  private ActivityScanVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText etVerify,
      @NonNull ImageView imgBack, @NonNull LinearLayout llVerify, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvBalance, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvScan, @NonNull TextView tvSubmit,
      @NonNull TextView tvWithdrawCash, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.etVerify = etVerify;
    this.imgBack = imgBack;
    this.llVerify = llVerify;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvScan = tvScan;
    this.tvSubmit = tvSubmit;
    this.tvWithdrawCash = tvWithdrawCash;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it.
    // attachToRoot stays false so that the inflater returns this layout's root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_scan_verify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanVerifyBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding exactly the
    // view that was not found. The order also decides the report when several views are absent:
    // with both tv_scan and view_pager missing, the error names tv_scan.
    missingId: {
      id = R.id.et_verify;
      // findChildViewById searches the views under rootView and returns null when no descendant
      // has this ID.
      EditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_cash;
      TextView tvWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCash == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's top element
      // is a LinearLayout.
      return new ActivityScanVerifyBinding((LinearLayout) rootView, etVerify, imgBack, llVerify,
          rlTitle, tabLayout, tvBalance, tvConfirm, tvContent, tvScan, tvSubmit, tvWithdrawCash,
          viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. An ID
    // unknown to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
