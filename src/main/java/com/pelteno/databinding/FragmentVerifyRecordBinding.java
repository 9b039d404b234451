/*
 * Binds the fragment_verify_record layout, whose root is a SmartRefreshLayout holding a required
 * RecyclerView. inflate builds the tree, and bind finds the list and wraps it, together with the
 * root, in a new instance.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVerifyRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentVerifyRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verify_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyRecordBinding bind(@NonNull View rootView) {
    // Only the RecyclerView is searched for; if it is absent, the exception names its resource,
    // ending in id/recycler_view.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // smartRefresh is taken from the root instead of being looked up, so it and getRoot() are the
    // same object; the cast throws ClassCastException for any other root type.
    SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView;

    return new FragmentVerifyRecordBinding((SmartRefreshLayout) rootView, recyclerView,
        smartRefresh);
  }
}
