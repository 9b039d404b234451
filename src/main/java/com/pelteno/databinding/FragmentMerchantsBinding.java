/*
 * Gives typed access to the fragment_merchants layout, whose root is a FrameLayout holding a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads build the layout and pass its root
 * to bind. bind looks up rv_merchant and then smart_refresh, constructing the binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first missing id's resource
 * name.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMerchantsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMerchant;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentMerchantsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvMerchant, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rvMerchant = rvMerchant;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind requires.
    // Any attachment happens just after this and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantsBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps that view's id for the error message below.
    int id;
    missingId: {
      id = R.id.rv_merchant;
      RecyclerView rvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchant == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, matching getRoot's return
      // type; any other type throws ClassCastException.
      return new FragmentMerchantsBinding((FrameLayout) rootView, rvMerchant, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
