/*
 * Holds the views of the "more" tab layout: a FrameLayout root, a bottom line view and a text
 * view. inflate builds the layout and passes it to bind. bind requires both children by ID and
 * throws a NullPointerException naming the first one that is absent.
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

public final class LayoutMoreTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The bottom line is bound as a plain View, so it offers no type-specific methods.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView text;

  private LayoutMoreTabBinding(@NonNull FrameLayout rootView, @NonNull View lineBottom,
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
  public static LayoutMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The view is attached by the following addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // line_bottom is checked before text, so if both are missing, only line_bottom is reported.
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

      // The cast requires the root of layout_more_tab to be a FrameLayout.
      return new LayoutMoreTabBinding((FrameLayout) rootView, lineBottom, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
