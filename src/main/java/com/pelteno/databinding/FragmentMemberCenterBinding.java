/*
 * Gives typed access to the views of the fragment_member_center layout. Either inflate overload
 * builds the layout and hands the resulting root to bind. bind looks up eighteen child views by id
 * in a fixed order and only calls the private constructor once every one is found. The first id
 * that cannot be found ends the lookup with a NullPointerException naming that id's resource name,
 * so no partly filled binding is ever built.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

public final class FragmentMemberCenterBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, narrowed to LinearLayout by the cast done before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckbox;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTip;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNewFriend;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRights;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * constructor itself does no checking.
   */
  private FragmentMemberCenterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView imgLevel, @NonNull ImageView imgNext, @NonNull ImageView imgPre,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCheckbox,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llUpdate,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvAgreement, @NonNull TextView tvLevel, @NonNull TextView tvLevelTip,
      @NonNull TextView tvMoney, @NonNull TextView tvNewFriend, @NonNull TextView tvProgress,
      @NonNull TextView tvRights, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgLevel = imgLevel;
    this.imgNext = imgNext;
    this.imgPre = imgPre;
    this.llBottom = llBottom;
    this.llCheckbox = llCheckbox;
    this.llFriend = llFriend;
    this.llUpdate = llUpdate;
    this.progressBar = progressBar;
    this.rlBottom = rlBottom;
    this.tvAgreement = tvAgreement;
    this.tvLevel = tvLevel;
    this.tvLevelTip = tvLevelTip;
    this.tvMoney = tvMoney;
    this.tvNewFriend = tvNewFriend;
    this.tvProgress = tvProgress;
    this.tvRights = tvRights;
    this.tvUpgrade = tvUpgrade;
  }

  /**
   * Returns the layout root; when inflate was called with attachToParent true, this view is
   * already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's XML layout parameters are not resolved against any
   * container, and the view stays detached.
   */
  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true. The parent is used only to build
    // layout parameters for the root. Attaching here would make inflate return the parent instead
    // of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_member_center, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for beneath rootView in field order. For example, if img_next is
   * absent, the block exits with id equal to R.id.img_next; the later views are not looked up and
   * no binding is built.
   */
  @NonNull
  public static FragmentMemberCenterBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps that view's id for the error message below.
    int id;
    // Every break jumps past the successful return to the shared error path below, so there is a
    // single failure exit.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_pre;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_checkbox;
      LinearLayout llCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckbox == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_tip;
      TextView tvLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTip == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_new_friend;
      TextView tvNewFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFriend == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rights;
      TextView tvRights = ViewBindings.findChildViewById(rootView, id);
      if (tvRights == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here after all children were found.
      return new FragmentMemberCenterBinding((LinearLayout) rootView, checkbox, imgLevel, imgNext,
          imgPre, llBottom, llCheckbox, llFriend, llUpdate, progressBar, rlBottom, tvAgreement,
          tvLevel, tvLevelTip, tvMoney, tvNewFriend, tvProgress, tvRights, tvUpgrade);
    }
    // Converts the numeric id into its full resource name, so the message names the view, for
    // example one ending in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
