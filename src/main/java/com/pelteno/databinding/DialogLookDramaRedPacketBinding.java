/*
 * Holds a LinearLayout root and the single TextView found inside it by ID. Both inflate overloads
 * end in bind, which either returns a binding with every field set or throws, so a constructed
 * instance carries no null views.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for dialog_look_drama_red_packet: the red packet dialog and its get button.
 */
public final class DialogLookDramaRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGet;

  /**
   * Private so that bind, after its lookup succeeds, is the only way to build an instance.
   */
  private DialogLookDramaRedPacketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLookDramaRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookDramaRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root itself. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_look_drama_red_packet, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookDramaRedPacketBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new DialogLookDramaRedPacketBinding((LinearLayout) rootView, tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
