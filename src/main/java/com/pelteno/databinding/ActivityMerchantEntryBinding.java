/*
 * Wraps an inflated activity_merchant_entry view tree and exposes thirteen of its child views plus
 * the root as typed fields. Both inflate overloads end in the three-argument form, which inflates
 * the layout and passes the resulting root to bind. bind looks up every required child by ID and
 * calls the private constructor only after all of them are found, so a binding never exists with a
 * missing view.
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

import com.pelteno.R;

/**
 * Binding for activity_merchant_entry: the merchant sign-up form (name, phone, region, address,
     licence and door photos).
 */
public final class ActivityMerchantEntryBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind fills it with the exact view it was given,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and never reassigned, and bind
   * passes only non-null lookups, so every field refers to a view inside this binding's tree.
   */
  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDoor;

  @NonNull
  public final ImageView imgLicense;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so bind is the only caller. Arguments follow the same order as bind's lookups, and
   * several share a type (three EditTexts, four ImageViews, three LinearLayouts), so swapping two
   * of them would still compile but wire the wrong views.
   */
  private ActivityMerchantEntryBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddressDetail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView imgBack, @NonNull ImageView imgDoor, @NonNull ImageView imgLicense,
      @NonNull ImageView imgMap, @NonNull LinearLayout llAddress, @NonNull LinearLayout llDoor,
      @NonNull LinearLayout llLicense, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAddress,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etAddressDetail = etAddressDetail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.imgBack = imgBack;
    this.imgDoor = imgDoor;
    this.imgLicense = imgLicense;
    this.imgMap = imgMap;
    this.llAddress = llAddress;
    this.llDoor = llDoor;
    this.llLicense = llLicense;
    this.rlTitle = rlTitle;
    this.tvAddress = tvAddress;
    this.tvCommit = tvCommit;
  }

  /**
   * Returns the top of the inflated tree, the same object that bind received, for the caller to
   * place on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityMerchantEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView without a null check.
   */
  @NonNull
  public static ActivityMerchantEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies the root's layout params.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_merchant_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so a break leaves id naming the absent view.
   * A binding is returned only when all thirteen lookups succeed.
   */
  @NonNull
  public static ActivityMerchantEntryBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // The label serves only as a jump target. Every successful path returns from inside the block,
    // so reaching the code after it always means a lookup failed.
    missingId: {
      id = R.id.et_address_detail;
      // findChildViewById searches rootView's descendants and returns null when none has this ID.
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_door;
      ImageView imgDoor = ViewBindings.findChildViewById(rootView, id);
      if (imgDoor == null) {
        break missingId;
      }

      id = R.id.img_license;
      ImageView imgLicense = ViewBindings.findChildViewById(rootView, id);
      if (imgLicense == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = ViewBindings.findChildViewById(rootView, id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_door;
      LinearLayout llDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, for example when bind is
      // handed some view other than this layout's root.
      return new ActivityMerchantEntryBinding((LinearLayout) rootView, etAddressDetail, etName,
          etPhone, imgBack, imgDoor, imgLicense, imgMap, llAddress, llDoor, llLicense, rlTitle,
          tvAddress, tvCommit);
    }
    // Example: if et_name and tv_commit are both absent, the walk stops at et_name, and the
    // message names it in package:id/et_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
