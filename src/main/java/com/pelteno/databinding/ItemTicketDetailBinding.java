/*
 * Holds the views of the ticket detail item layout, with a RelativeLayout root and three text
 * views. inflate builds the layout and hands the root to bind. bind finds each text view by ID and
 * throws a NullPointerException naming the first one it cannot find. Because of that check, every
 * field is non-null once an instance exists.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

public final class ItemTicketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTime;

  private ItemTicketDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSum = tvSum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached by the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The lookups run in field order: tv_name, then tv_sum, then tv_time. If more than one view
      // is missing, only the first one is reported.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new ItemTicketDetailBinding((RelativeLayout) rootView, tvName, tvSum, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from getResourceName of the failed ID, so the maintainer sees the ID's
    // resource name rather than its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
