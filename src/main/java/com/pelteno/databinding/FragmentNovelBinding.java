/*
 * Holds a LinearLayout root with a RadioGroup, a RecyclerView and a SmartRefreshLayout, each
 * looked up by ID under it. Calls flow from inflate to bind to the private constructor. bind stops
 * at the first ID it cannot find and throws, so no partly filled binding is returned.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_novel: category radio group over a refreshable list.
 */
public final class FragmentNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgSort;

  @NonNull
  public final RecyclerView rvDrama;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Called only by bind, after all three lookups have returned non-null views.
   */
  private FragmentNovelBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgSort,
      @NonNull RecyclerView rvDrama, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.rgSort = rgSort;
    this.rvDrama = rvDrama;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_novel, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // Worked case: a layout lacking smart_refresh passes the first two checks, then breaks with
      // id set to R.id.smart_refresh, and that name goes into the exception.
      id = R.id.rg_sort;
      RadioGroup rgSort = ViewBindings.findChildViewById(rootView, id);
      if (rgSort == null) {
        break missingId;
      }

      id = R.id.rv_drama;
      RecyclerView rvDrama = ViewBindings.findChildViewById(rootView, id);
      if (rvDrama == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new FragmentNovelBinding((LinearLayout) rootView, rgSort, rvDrama, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
