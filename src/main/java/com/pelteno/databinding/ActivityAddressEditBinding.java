/*
 * Gives typed access to the views of activity_address_edit. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each of the nine required children by ID
 * and only then calls the private constructor, so an instance exists only when every view was
 * found. getRoot hands back the same root that bind received.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for activity_address_edit: the address form.
 */
public final class ActivityAddressEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to LinearLayout, so the layout's top
   * element must be one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAddressDetail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTel;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Switch switchAdd;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etAddressDetail, @NonNull EditText etName, @NonNull EditText etTel,
      @NonNull ImageView imgBack, @NonNull RelativeLayout rlTitle, @NonNull Switch switchAdd,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAddressDetail = etAddressDetail;
    this.etName = etName;
    this.etTel = etTel;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.switchAdd = switchAdd;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets it supply the root's layout params, and passing false
    // keeps the returned view the layout's own root rather than the parent. Attaching is then done
    // by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just
    // searched, and only the path where every view is found reaches the return. Lookups follow ID
    // name order, so if both et_name and tv_save are absent, et_name is the one reported.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_address_detail;
      EditText etAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tel;
      EditText etTel = ViewBindings.findChildViewById(rootView, id);
      if (etTel == null) {
        break missingId;
      }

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

      id = R.id.switch_add;
      Switch switchAdd = ViewBindings.findChildViewById(rootView, id);
      if (switchAdd == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddressEditBinding((LinearLayout) rootView, etAddress, etAddressDetail,
          etName, etTel, imgBack, rlTitle, switchAdd, tvSave, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
