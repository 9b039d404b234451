/*
 * Binds the fragment_flow_record layout, a FrameLayout root with a RecyclerView at recycler_view
 * and a SmartRefreshLayout at smart_refresh among its descendants, to one object with a field for
 * each. The inflate overloads build the views and pass the root to bind. bind finds both children
 * in that order and throws a NullPointerException naming the first missing ID.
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

public final class FragmentFlowRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentFlowRecordBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: parent only supplies the root's layout params, and any attaching
    // happens by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowRecordBinding bind(@NonNull View rootView) {
    // A failed lookup records its ID and breaks out to the exception below.
    int id;
    missingId: {
      // If both IDs are absent, only recycler_view is reported, because its check runs and breaks
      // first.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, R.id.smart_refresh);
      if (smartRefresh == null) {
        id = R.id.smart_refresh;
        break missingId;
      }

      // The cast to FrameLayout happens only after both lookups succeed, so a wrong root class
      // shows up as ClassCastException here.
      return new FragmentFlowRecordBinding((FrameLayout) rootView, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
