/*
 * Maps the item_store_merchant layout onto one image view and four text views held in final
 * fields. The two inflate methods build the view tree, attach it when asked and pass it to bind.
 * bind looks up image_view, tv_address, tv_name, tv_shop and tv_tel in that order, stops at the
 * first gap and throws a NullPointerException naming it.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for item_store_merchant: shop image, name, phone, address and distance.
 */
public final class ItemStoreMerchantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTel;

  private ItemStoreMerchantBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvShop,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvShop = tvShop;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_merchant, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreMerchantBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // The five lookups run in sequence; with tv_shop and tv_tel both missing, the first break
    // happens at tv_shop and only that name reaches the message.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which is alphabetical by field name; swapping
      // two TextView arguments would still compile but bind the wrong views.
      return new ItemStoreMerchantBinding((LinearLayout) rootView, imageView, tvAddress, tvName,
          tvShop, tvTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
