/*
 * Holds the views of the store tab layout, which has the same shape as the more-tab binding: a
 * FrameLayout root, a bottom line view and a text view. inflate builds layout_store_tab and
 * delegates to bind. bind throws if either child ID cannot be found.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

public final class LayoutStoreTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The bottom line is typed only as a View, with no specific widget type.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView text;

  private LayoutStoreTabBinding(@NonNull FrameLayout rootView, @NonNull View lineBottom,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching during inflation is always off. The following lines add the view to the parent
    // only when asked.
    View root = inflater.inflate(R.layout.layout_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Because id is set before each lookup, the exception always names the view that was
      // actually missing.
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutStoreTabBinding((FrameLayout) rootView, lineBottom, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
