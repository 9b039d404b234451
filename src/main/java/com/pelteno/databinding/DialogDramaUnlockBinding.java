/*
 * Wraps the dialog_drama_unlock layout, whose root must be a LinearLayout with a descendant at ID
 * tv_unlock, in one object that keeps both views. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks the child up once and either returns the binding or throws a
 * NullPointerException naming tv_unlock.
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

public final class DialogDramaUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvUnlock;

  private DialogDramaUnlockBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the root's XML layout params
    // are resolved against it, and attaching is done by hand below. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_drama_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaUnlockBinding bind(@NonNull View rootView) {
    // A failed lookup records its ID and breaks out to the exception below.
    int id;
    missingId: {
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, R.id.tv_unlock);
      if (tvUnlock == null) {
        id = R.id.tv_unlock;
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new DialogDramaUnlockBinding((LinearLayout) rootView, tvUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
