/*
 * Binds dialog_gold_coin, whose LinearLayout root must contain a TextView with ID tv_money_top.
 * inflate creates the tree and calls bind. bind either returns a binding holding the root and that
 * one child, or throws a NullPointerException naming tv_money_top when it is absent.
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
 * Binding for dialog_gold_coin: the reward dialog; tvMoneyTop shows the coins granted.
 */
public final class DialogGoldCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMoneyTop;

  /**
   * Private; bind supplies both views after the lookup has succeeded.
   */
  private DialogGoldCoinBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMoneyTop) {
    this.rootView = rootView;
    this.tvMoneyTop = tvMoneyTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_gold_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldCoinBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // With a single lookup, tv_money_top is the only ID the error path can report.
    missingId: {
      id = R.id.tv_money_top;
      TextView tvMoneyTop = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTop == null) {
        break missingId;
      }

      return new DialogGoldCoinBinding((LinearLayout) rootView, tvMoneyTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
