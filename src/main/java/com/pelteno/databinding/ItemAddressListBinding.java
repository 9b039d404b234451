/*
 * Binds the item_address_list layout: a LinearLayout root holding one ImageView and four
 * TextViews. inflate builds the tree from R.layout.item_address_list and passes it to bind. bind
 * looks up all five children and throws a NullPointerException naming the first one absent, so a
 * built instance has every field set.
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

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDef;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  private ItemAddressListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdit,
      @NonNull TextView tvAddress, @NonNull TextView tvDef, @NonNull TextView tvName,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.tvAddress = tvAddress;
    this.tvDef = tvDef;
    this.tvName = tvName;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent with attachToParent false gives the root layout parameters from that parent without
   * adding it, while true also adds it at once through addView, which then needs parent to be
   * non-null.
   */
  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // The five lookups run in the order img_edit, tv_address, tv_def, tv_name, tv_tel. If only
    // tv_tel is absent, the first four succeed and the message names tv_tel; if several are
    // absent, only the earliest in this order is named.
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_def;
      TextView tvDef = ViewBindings.findChildViewById(rootView, id);
      if (tvDef == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemAddressListBinding((LinearLayout) rootView, imgEdit, tvAddress, tvDef, tvName,
          tvTel);
    }
    // getResourceName converts the saved id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
