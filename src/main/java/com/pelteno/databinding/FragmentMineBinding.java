package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Holds typed references to the views of R.layout.fragment_mine. An instance exists only after all
 * 44 child views have been found, so every public field is non-null for the binding's lifetime.
 * The fields are final and never re-pointed, so a re-inflated layout needs a new binding.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btnAbout;

  @NonNull
  public final LinearLayout btnAttend;

  @NonNull
  public final LinearLayout btnContact;

  @NonNull
  public final LinearLayout btnMember;

  @NonNull
  public final LinearLayout btnMerchants;

  @NonNull
  public final LinearLayout btnOrders;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnSettings;

  @NonNull
  public final LinearLayout btnSign;

  @NonNull
  public final LinearLayout btnTicket;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView imgAttend;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llCash1;

  @NonNull
  public final LinearLayout llCash2;

  @NonNull
  public final LinearLayout llCashLog;

  @NonNull
  public final LinearLayout llCashNew;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final LinearLayout llTicket;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView topVip;

  @NonNull
  public final TextView tvCash1;

  @NonNull
  public final TextView tvCash2;

  @NonNull
  public final TextView tvCash3;

  @NonNull
  public final TextView tvCashWx;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTeam;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * on every field.
   */
  private FragmentMineBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btnAbout,
      @NonNull LinearLayout btnAttend, @NonNull LinearLayout btnContact,
      @NonNull LinearLayout btnMember, @NonNull LinearLayout btnMerchants,
      @NonNull LinearLayout btnOrders, @NonNull LinearLayout btnScan,
      @NonNull LinearLayout btnSettings, @NonNull LinearLayout btnSign,
      @NonNull LinearLayout btnTicket, @NonNull FrameLayout flVip, @NonNull ImageView imgAttend,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgVip, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llCash1, @NonNull LinearLayout llCash2, @NonNull LinearLayout llCashLog,
      @NonNull LinearLayout llCashNew, @NonNull LinearLayout llTeam,
      @NonNull LinearLayout llTicket, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView topVip, @NonNull TextView tvCash1, @NonNull TextView tvCash2,
      @NonNull TextView tvCash3, @NonNull TextView tvCashWx, @NonNull TextView tvCoin,
      @NonNull TextView tvCollect, @NonNull TextView tvId, @NonNull TextView tvInvite,
      @NonNull TextView tvLike, @NonNull TextView tvMoney, @NonNull TextView tvMore,
      @NonNull TextView tvName, @NonNull TextView tvNotice1, @NonNull TextView tvNotice2,
      @NonNull TextView tvService, @NonNull TextView tvSettings, @NonNull TextView tvTeam,
      @NonNull TextView tvVip, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnAttend = btnAttend;
    this.btnContact = btnContact;
    this.btnMember = btnMember;
    this.btnMerchants = btnMerchants;
    this.btnOrders = btnOrders;
    this.btnScan = btnScan;
    this.btnSettings = btnSettings;
    this.btnSign = btnSign;
    this.btnTicket = btnTicket;
    this.flVip = flVip;
    this.imgAttend = imgAttend;
    this.imgAvatar = imgAvatar;
    this.imgVip = imgVip;
    this.llCash = llCash;
    this.llCash1 = llCash1;
    this.llCash2 = llCash2;
    this.llCashLog = llCashLog;
    this.llCashNew = llCashNew;
    this.llTeam = llTeam;
    this.llTicket = llTicket;
    this.recyclerView = recyclerView;
    this.rlHistory = rlHistory;
    this.rlTitle = rlTitle;
    this.topVip = topVip;
    this.tvCash1 = tvCash1;
    this.tvCash2 = tvCash2;
    this.tvCash3 = tvCash3;
    this.tvCashWx = tvCashWx;
    this.tvCoin = tvCoin;
    this.tvCollect = tvCollect;
    this.tvId = tvId;
    this.tvInvite = tvInvite;
    this.tvLike = tvLike;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.tvService = tvService;
    this.tvSettings = tvSettings;
    this.tvTeam = tvTeam;
    this.tvVip = tvVip;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the ScrollView handed to bind, the same object that was inflated or passed in; this is
   * the view to give a fragment or activity as its content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the root in XML have nothing to resolve against, so
   * the root keeps no layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false. The parent is passed only so the root gets layout
    // params that fit it, and attaching is done separately below. This way the result is always
    // the layout root, which bind needs, and never the parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true requires a non-null parent; with a null parent this branch throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated fragment_mine tree. rootView must be the ScrollView root of that
   * layout, or the cast at the end throws ClassCastException. All lookups run before that cast, so
   * a missing view is reported ahead of a wrong root type.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, and any miss breaks out of this block. After the
    // block, id therefore holds the first id, in this order, that was not found. Only the return
    // inside the block avoids the throw below.
    missingId: {
      id = R.id.btn_about;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. A view with the right id but the wrong class fails with
      // ClassCastException at this assignment instead.
      LinearLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_attend;
      LinearLayout btnAttend = ViewBindings.findChildViewById(rootView, id);
      if (btnAttend == null) {
        break missingId;
      }

      id = R.id.btn_contact;
      LinearLayout btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_member;
      LinearLayout btnMember = ViewBindings.findChildViewById(rootView, id);
      if (btnMember == null) {
        break missingId;
      }

      id = R.id.btn_merchants;
      LinearLayout btnMerchants = ViewBindings.findChildViewById(rootView, id);
      if (btnMerchants == null) {
        break missingId;
      }

      id = R.id.btn_orders;
      LinearLayout btnOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      LinearLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      LinearLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      LinearLayout btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.btn_ticket;
      LinearLayout btnTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnTicket == null) {
        break missingId;
      }

      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.img_attend;
      ImageView imgAttend = ViewBindings.findChildViewById(rootView, id);
      if (imgAttend == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_cash1;
      LinearLayout llCash1 = ViewBindings.findChildViewById(rootView, id);
      if (llCash1 == null) {
        break missingId;
      }

      id = R.id.ll_cash2;
      LinearLayout llCash2 = ViewBindings.findChildViewById(rootView, id);
      if (llCash2 == null) {
        break missingId;
      }

      id = R.id.ll_cash_log;
      LinearLayout llCashLog = ViewBindings.findChildViewById(rootView, id);
      if (llCashLog == null) {
        break missingId;
      }

      id = R.id.ll_cash_new;
      LinearLayout llCashNew = ViewBindings.findChildViewById(rootView, id);
      if (llCashNew == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.ll_ticket;
      LinearLayout llTicket = ViewBindings.findChildViewById(rootView, id);
      if (llTicket == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.top_vip;
      ImageView topVip = ViewBindings.findChildViewById(rootView, id);
      if (topVip == null) {
        break missingId;
      }

      id = R.id.tv_cash1;
      TextView tvCash1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash1 == null) {
        break missingId;
      }

      id = R.id.tv_cash2;
      TextView tvCash2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash2 == null) {
        break missingId;
      }

      id = R.id.tv_cash3;
      TextView tvCash3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash3 == null) {
        break missingId;
      }

      id = R.id.tv_cash_wx;
      TextView tvCashWx = ViewBindings.findChildViewById(rootView, id);
      if (tvCashWx == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all 44 lookups succeeded. The argument order must match the
      // constructor's parameter order: many neighbouring parameters share a type, so a swap would
      // still compile and wire the wrong view.
      return new FragmentMineBinding((ScrollView) rootView, btnAbout, btnAttend, btnContact,
          btnMember, btnMerchants, btnOrders, btnScan, btnSettings, btnSign, btnTicket, flVip,
          imgAttend, imgAvatar, imgVip, llCash, llCash1, llCash2, llCashLog, llCashNew, llTeam,
          llTicket, recyclerView, rlHistory, rlTitle, topVip, tvCash1, tvCash2, tvCash3, tvCashWx,
          tvCoin, tvCollect, tvId, tvInvite, tvLike, tvMoney, tvMore, tvName, tvNotice1, tvNotice2,
          tvService, tvSettings, tvTeam, tvVip, viewFlipper);
    }
    // Turns the numeric id into its full resource name (package:type/entry), so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a binding with a null field. A layout resource for
    // another configuration that drops any of these ids ends up here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
