/*
 * Binds activity_map_select, whose FrameLayout root holds one MapView. inflate creates the tree
 * from R.layout.activity_map_select and calls bind, which returns the binding when map_view is
 * found and throws otherwise.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.pelteno.R;

/**
 * Binding for activity_map_select: the map.
 */
public final class ActivityMapSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the MapView only; this class forwards no lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  private ActivityMapSelectBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the FrameLayout root is returned for bind. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_map_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSelectBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      id = R.id.map_view;
      // map_view is the only lookup, so any failure reports map_view.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, this one casts the root to FrameLayout.
      return new ActivityMapSelectBinding((FrameLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
