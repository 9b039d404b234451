/*
 * Binds the fragment_earnings layout to one object holding its ScrollView root and 44 named
 * descendants, so callers reach each view through a final field. Both inflate overloads create the
 * view tree and pass its root to bind. bind resolves every ID in a fixed order and either returns
 * a fully populated binding or throws, naming the first ID it could not find. Instances share no
 * state: each call to bind makes a new object tied to the tree it was given.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

public final class FragmentEarningsBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, typed ScrollView because bind casts the root to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the descendant found under the matching lower_snake ID (imgWallet from
   * img_wallet, and so on). It is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView imgWallet;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llGet;

  @NonNull
  public final LinearLayout llLine1;

  /**
   * llSign1 to llSign7 are seven separate fields bound from ll_sign1 to ll_sign7, not an array, so
   * code that handles all seven must name each field.
   */
  @NonNull
  public final LinearLayout llSign1;

  @NonNull
  public final LinearLayout llSign2;

  @NonNull
  public final LinearLayout llSign3;

  @NonNull
  public final LinearLayout llSign4;

  @NonNull
  public final LinearLayout llSign5;

  @NonNull
  public final LinearLayout llSign6;

  @NonNull
  public final LinearLayout llSign7;

  @NonNull
  public final ImageView makeMoney;

  @NonNull
  public final RelativeLayout rlCash;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinDetail;

  @NonNull
  public final TextView tvCoinMoney;

  @NonNull
  public final TextView tvCollect;

  /**
   * tvGold1 to tvGold7 and tvSign1 to tvSign7 follow the same numbered pattern and are bound from
   * tv_gold1 to tv_gold7 and tv_sign1 to tv_sign7.
   */
  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGold2;

  @NonNull
  public final TextView tvGold3;

  @NonNull
  public final TextView tvGold4;

  @NonNull
  public final TextView tvGold5;

  @NonNull
  public final TextView tvGold6;

  @NonNull
  public final TextView tvGold7;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvSign2;

  @NonNull
  public final TextView tvSign3;

  @NonNull
  public final TextView tvSign4;

  @NonNull
  public final TextView tvSign5;

  @NonNull
  public final TextView tvSign6;

  @NonNull
  public final TextView tvSign7;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * Each of the three task groups binds three views: tvTaskN from tv_taskN, tvTaskNContent from
   * tv_taskN_content and tvTaskNTitle from tv_taskN_title, for N from 1 to 3.
   */
  @NonNull
  public final TextView tvTask1;

  @NonNull
  public final TextView tvTask1Content;

  @NonNull
  public final TextView tvTask1Title;

  @NonNull
  public final TextView tvTask2;

  @NonNull
  public final TextView tvTask2Content;

  @NonNull
  public final TextView tvTask2Title;

  @NonNull
  public final TextView tvTask3;

  @NonNull
  public final TextView tvTask3Content;

  @NonNull
  public final TextView tvTask3Title;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvWechat;

  /**
   * The constructor is private, so bind is the only way to build an instance. It takes the root
   * plus the 44 descendants in the order bind passes them and stores each as given. Many
   * parameters share a type, so reordering them here without reordering the call in bind would
   * still compile but put views in the wrong fields.
   */
  private FragmentEarningsBinding(@NonNull ScrollView rootView, @NonNull ImageView imgWallet,
      @NonNull LinearLayout llCash, @NonNull LinearLayout llGet, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llSign1, @NonNull LinearLayout llSign2, @NonNull LinearLayout llSign3,
      @NonNull LinearLayout llSign4, @NonNull LinearLayout llSign5, @NonNull LinearLayout llSign6,
      @NonNull LinearLayout llSign7, @NonNull ImageView makeMoney,
      @NonNull RelativeLayout rlCash, @NonNull TextView tvCoin, @NonNull TextView tvCoinDetail,
      @NonNull TextView tvCoinMoney, @NonNull TextView tvCollect, @NonNull TextView tvGold1,
      @NonNull TextView tvGold2, @NonNull TextView tvGold3, @NonNull TextView tvGold4,
      @NonNull TextView tvGold5, @NonNull TextView tvGold6, @NonNull TextView tvGold7,
      @NonNull TextView tvSign1, @NonNull TextView tvSign2, @NonNull TextView tvSign3,
      @NonNull TextView tvSign4, @NonNull TextView tvSign5, @NonNull TextView tvSign6,
      @NonNull TextView tvSign7, @NonNull TextView tvSignDay, @NonNull TextView tvSignTitle,
      @NonNull TextView tvTask1, @NonNull TextView tvTask1Content, @NonNull TextView tvTask1Title,
      @NonNull TextView tvTask2, @NonNull TextView tvTask2Content, @NonNull TextView tvTask2Title,
      @NonNull TextView tvTask3, @NonNull TextView tvTask3Content, @NonNull TextView tvTask3Title,
      @NonNull TextView tvTicket, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.imgWallet = imgWallet;
    this.llCash = llCash;
    this.llGet = llGet;
    this.llLine1 = llLine1;
    this.llSign1 = llSign1;
    this.llSign2 = llSign2;
    this.llSign3 = llSign3;
    this.llSign4 = llSign4;
    this.llSign5 = llSign5;
    this.llSign6 = llSign6;
    this.llSign7 = llSign7;
    this.makeMoney = makeMoney;
    this.rlCash = rlCash;
    this.tvCoin = tvCoin;
    this.tvCoinDetail = tvCoinDetail;
    this.tvCoinMoney = tvCoinMoney;
    this.tvCollect = tvCollect;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvGold3 = tvGold3;
    this.tvGold4 = tvGold4;
    this.tvGold5 = tvGold5;
    this.tvGold6 = tvGold6;
    this.tvGold7 = tvGold7;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSign3 = tvSign3;
    this.tvSign4 = tvSign4;
    this.tvSign5 = tvSign5;
    this.tvSign6 = tvSign6;
    this.tvSign7 = tvSign7;
    this.tvSignDay = tvSignDay;
    this.tvSignTitle = tvSignTitle;
    this.tvTask1 = tvTask1;
    this.tvTask1Content = tvTask1Content;
    this.tvTask1Title = tvTask1Title;
    this.tvTask2 = tvTask2;
    this.tvTask2Content = tvTask2Content;
    this.tvTask2Title = tvTask2Title;
    this.tvTask3 = tvTask3;
    this.tvTask3Content = tvTask3Content;
    this.tvTask3Title = tvTask3Title;
    this.tvTicket = tvTicket;
    this.tvWechat = tvWechat;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params have nothing to resolve against, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent, when given, only supplies layout params for the root,
    // so that bind can run on the tree before it is attached.
    View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The root is added after parent's
      // existing children.
      parent.addView(root);
    }
    // bind checks every required descendant, so a layout missing any ID throws from here rather
    // than returning a partial binding.
    return bind(root);
  }

  /**
   * Looks up the 44 required views one by one, each searched for among rootView's descendants, and
   * stops at the first that is null. Only when all are found does it cast the root to ScrollView
   * and build the binding; a root of another class makes that cast throw ClassCastException.
   */
  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its ID in id and breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup rather than in each failure branch, so the break needs no
      // assignment of its own. After a successful lookup the value is overwritten by the next one.
      id = R.id.img_wallet;
      // findChildViewById returns its generic type unchecked, so a view of the wrong class under
      // this ID fails with ClassCastException at this assignment, not with the
      // NullPointerException below.
      ImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_get;
      LinearLayout llGet = ViewBindings.findChildViewById(rootView, id);
      if (llGet == null) {
        break missingId;
      }

      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are absent. With both
      // ll_sign3 and tv_gold5 missing, the check at ll_sign3 breaks first and the message names
      // ll_sign3 alone.
      id = R.id.ll_sign1;
      LinearLayout llSign1 = ViewBindings.findChildViewById(rootView, id);
      if (llSign1 == null) {
        break missingId;
      }

      id = R.id.ll_sign2;
      LinearLayout llSign2 = ViewBindings.findChildViewById(rootView, id);
      if (llSign2 == null) {
        break missingId;
      }

      id = R.id.ll_sign3;
      LinearLayout llSign3 = ViewBindings.findChildViewById(rootView, id);
      if (llSign3 == null) {
        break missingId;
      }

      id = R.id.ll_sign4;
      LinearLayout llSign4 = ViewBindings.findChildViewById(rootView, id);
      if (llSign4 == null) {
        break missingId;
      }

      id = R.id.ll_sign5;
      LinearLayout llSign5 = ViewBindings.findChildViewById(rootView, id);
      if (llSign5 == null) {
        break missingId;
      }

      id = R.id.ll_sign6;
      LinearLayout llSign6 = ViewBindings.findChildViewById(rootView, id);
      if (llSign6 == null) {
        break missingId;
      }

      id = R.id.ll_sign7;
      LinearLayout llSign7 = ViewBindings.findChildViewById(rootView, id);
      if (llSign7 == null) {
        break missingId;
      }

      id = R.id.make_money;
      ImageView makeMoney = ViewBindings.findChildViewById(rootView, id);
      if (makeMoney == null) {
        break missingId;
      }

      id = R.id.rl_cash;
      // rl_cash must resolve to a RelativeLayout. It is the only RelativeLayout among the 44
      // views, so moving a different view class onto this ID breaks this line, not the others.
      RelativeLayout rlCash = ViewBindings.findChildViewById(rootView, id);
      if (rlCash == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_detail;
      TextView tvCoinDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinDetail == null) {
        break missingId;
      }

      id = R.id.tv_coin_money;
      TextView tvCoinMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinMoney == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tv_gold2;
      TextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tv_gold3;
      TextView tvGold3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold3 == null) {
        break missingId;
      }

      id = R.id.tv_gold4;
      TextView tvGold4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold4 == null) {
        break missingId;
      }

      id = R.id.tv_gold5;
      TextView tvGold5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold5 == null) {
        break missingId;
      }

      id = R.id.tv_gold6;
      TextView tvGold6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold6 == null) {
        break missingId;
      }

      id = R.id.tv_gold7;
      TextView tvGold7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold7 == null) {
        break missingId;
      }

      id = R.id.tv_sign1;
      TextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tv_sign2;
      TextView tvSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign2 == null) {
        break missingId;
      }

      id = R.id.tv_sign3;
      TextView tvSign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign3 == null) {
        break missingId;
      }

      id = R.id.tv_sign4;
      TextView tvSign4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign4 == null) {
        break missingId;
      }

      id = R.id.tv_sign5;
      TextView tvSign5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign5 == null) {
        break missingId;
      }

      id = R.id.tv_sign6;
      TextView tvSign6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign6 == null) {
        break missingId;
      }

      id = R.id.tv_sign7;
      TextView tvSign7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign7 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_task1;
      TextView tvTask1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1 == null) {
        break missingId;
      }

      id = R.id.tv_task1_content;
      TextView tvTask1Content = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1Content == null) {
        break missingId;
      }

      id = R.id.tv_task1_title;
      TextView tvTask1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1Title == null) {
        break missingId;
      }

      id = R.id.tv_task2;
      TextView tvTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2 == null) {
        break missingId;
      }

      id = R.id.tv_task2_content;
      TextView tvTask2Content = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2Content == null) {
        break missingId;
      }

      id = R.id.tv_task2_title;
      TextView tvTask2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2Title == null) {
        break missingId;
      }

      id = R.id.tv_task3;
      TextView tvTask3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3 == null) {
        break missingId;
      }

      id = R.id.tv_task3_content;
      TextView tvTask3Content = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Content == null) {
        break missingId;
      }

      id = R.id.tv_task3_title;
      TextView tvTask3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTask3Title == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all 44 lookups found a view.
      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root is cast only
      // here, after every descendant is found.
      return new FragmentEarningsBinding((ScrollView) rootView, imgWallet, llCash, llGet, llLine1,
          llSign1, llSign2, llSign3, llSign4, llSign5, llSign6, llSign7, makeMoney, rlCash, tvCoin,
          tvCoinDetail, tvCoinMoney, tvCollect, tvGold1, tvGold2, tvGold3, tvGold4, tvGold5, tvGold6,
          tvGold7, tvSign1, tvSign2, tvSign3, tvSign4, tvSign5, tvSign6, tvSign7, tvSignDay,
          tvSignTitle, tvTask1, tvTask1Content, tvTask1Title, tvTask2, tvTask2Content, tvTask2Title,
          tvTask3, tvTask3Content, tvTask3Title, tvTicket, tvWechat);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into a name of
    // the form package:id/entry, so a missing tv_ticket reads as Missing required view with ID:
    // package:id/tv_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always surfaces as this exception, which keeps the non-null promise of every field:
    // a binding is either complete or not created at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
