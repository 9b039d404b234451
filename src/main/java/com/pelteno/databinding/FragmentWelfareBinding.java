/*
 * Binds the fragment_welfare layout, whose root is a ScrollView, and exposes twenty-six required
 * views as public final fields. Three of them form numbered runs of seven: the llSign
 * LinearLayouts and the tvGold and tvSign TextViews. Alongside them sit llLine1, a RecyclerView,
 * and the tvRule, tvSignDay and tvSignTitle text views. Both inflate overloads inflate
 * R.layout.fragment_welfare and call bind. bind finds every view by id and only then builds the
 * binding, so a built instance never holds a null field.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

public final class FragmentWelfareBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llLine1;

  /**
   * llSign1 to llSign7 are separate fields with no array or list over them, so access by number
   * needs its own mapping onto these seven fields.
   */
  @NonNull
  public final LinearLayout llSign1;

  @NonNull
  public final LinearLayout llSign2;

  @NonNull
  public final LinearLayout llSign3;

  @NonNull
  public final LinearLayout llSign4;

  @NonNull
  public final LinearLayout llSign5;

  @NonNull
  public final LinearLayout llSign6;

  @NonNull
  public final LinearLayout llSign7;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tvGold1 to tvGold7 match the ids tv_gold1 to tv_gold7 one to one, in the same order in which
   * bind looks them up.
   */
  @NonNull
  public final TextView tvGold1;

  @NonNull
  public final TextView tvGold2;

  @NonNull
  public final TextView tvGold3;

  @NonNull
  public final TextView tvGold4;

  @NonNull
  public final TextView tvGold5;

  @NonNull
  public final TextView tvGold6;

  @NonNull
  public final TextView tvGold7;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSign1;

  @NonNull
  public final TextView tvSign2;

  @NonNull
  public final TextView tvSign3;

  @NonNull
  public final TextView tvSign4;

  @NonNull
  public final TextView tvSign5;

  @NonNull
  public final TextView tvSign6;

  @NonNull
  public final TextView tvSign7;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignTitle;

  /**
   * The argument order must match the call in bind. Many parameters share a type, so swapping two
   * of them, for example tvGold1 and tvSign1, would still compile but store each view in the
   * other's field.
   */
  private FragmentWelfareBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llLine1,
      @NonNull LinearLayout llSign1, @NonNull LinearLayout llSign2, @NonNull LinearLayout llSign3,
      @NonNull LinearLayout llSign4, @NonNull LinearLayout llSign5, @NonNull LinearLayout llSign6,
      @NonNull LinearLayout llSign7, @NonNull RecyclerView recyclerView, @NonNull TextView tvGold1,
      @NonNull TextView tvGold2, @NonNull TextView tvGold3, @NonNull TextView tvGold4,
      @NonNull TextView tvGold5, @NonNull TextView tvGold6, @NonNull TextView tvGold7,
      @NonNull TextView tvRule, @NonNull TextView tvSign1, @NonNull TextView tvSign2,
      @NonNull TextView tvSign3, @NonNull TextView tvSign4, @NonNull TextView tvSign5,
      @NonNull TextView tvSign6, @NonNull TextView tvSign7, @NonNull TextView tvSignDay,
      @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.llLine1 = llLine1;
    this.llSign1 = llSign1;
    this.llSign2 = llSign2;
    this.llSign3 = llSign3;
    this.llSign4 = llSign4;
    this.llSign5 = llSign5;
    this.llSign6 = llSign6;
    this.llSign7 = llSign7;
    this.recyclerView = recyclerView;
    this.tvGold1 = tvGold1;
    this.tvGold2 = tvGold2;
    this.tvGold3 = tvGold3;
    this.tvGold4 = tvGold4;
    this.tvGold5 = tvGold5;
    this.tvGold6 = tvGold6;
    this.tvGold7 = tvGold7;
    this.tvRule = tvRule;
    this.tvSign1 = tvSign1;
    this.tvSign2 = tvSign2;
    this.tvSign3 = tvSign3;
    this.tvSign4 = tvSign4;
    this.tvSign5 = tvSign5;
    this.tvSign6 = tvSign6;
    this.tvSign7 = tvSign7;
    this.tvSignDay = tvSignDay;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout parameters, while false keeps the inflater from
    // attaching, so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_welfare, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    // Lookups run in field order, and the first null exits the block. For example, if ll_line1 and
    // ll_sign1 to ll_sign4 are found but ll_sign5 is not, id is left at R.id.ll_sign5 and the
    // remaining twenty lookups never run.
    missingId: {
      id = R.id.ll_line1;
      LinearLayout llLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_sign1;
      LinearLayout llSign1 = ViewBindings.findChildViewById(rootView, id);
      if (llSign1 == null) {
        break missingId;
      }

      id = R.id.ll_sign2;
      LinearLayout llSign2 = ViewBindings.findChildViewById(rootView, id);
      if (llSign2 == null) {
        break missingId;
      }

      id = R.id.ll_sign3;
      LinearLayout llSign3 = ViewBindings.findChildViewById(rootView, id);
      if (llSign3 == null) {
        break missingId;
      }

      id = R.id.ll_sign4;
      LinearLayout llSign4 = ViewBindings.findChildViewById(rootView, id);
      if (llSign4 == null) {
        break missingId;
      }

      id = R.id.ll_sign5;
      LinearLayout llSign5 = ViewBindings.findChildViewById(rootView, id);
      if (llSign5 == null) {
        break missingId;
      }

      id = R.id.ll_sign6;
      LinearLayout llSign6 = ViewBindings.findChildViewById(rootView, id);
      if (llSign6 == null) {
        break missingId;
      }

      id = R.id.ll_sign7;
      LinearLayout llSign7 = ViewBindings.findChildViewById(rootView, id);
      if (llSign7 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gold1;
      TextView tvGold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold1 == null) {
        break missingId;
      }

      id = R.id.tv_gold2;
      TextView tvGold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold2 == null) {
        break missingId;
      }

      id = R.id.tv_gold3;
      TextView tvGold3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold3 == null) {
        break missingId;
      }

      id = R.id.tv_gold4;
      TextView tvGold4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold4 == null) {
        break missingId;
      }

      id = R.id.tv_gold5;
      TextView tvGold5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold5 == null) {
        break missingId;
      }

      id = R.id.tv_gold6;
      TextView tvGold6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold6 == null) {
        break missingId;
      }

      id = R.id.tv_gold7;
      TextView tvGold7 = ViewBindings.findChildViewById(rootView, id);
      if (tvGold7 == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_sign1;
      TextView tvSign1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign1 == null) {
        break missingId;
      }

      id = R.id.tv_sign2;
      TextView tvSign2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign2 == null) {
        break missingId;
      }

      id = R.id.tv_sign3;
      TextView tvSign3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign3 == null) {
        break missingId;
      }

      id = R.id.tv_sign4;
      TextView tvSign4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign4 == null) {
        break missingId;
      }

      id = R.id.tv_sign5;
      TextView tvSign5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign5 == null) {
        break missingId;
      }

      id = R.id.tv_sign6;
      TextView tvSign6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign6 == null) {
        break missingId;
      }

      id = R.id.tv_sign7;
      TextView tvSign7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSign7 == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed; the cast requires the layout root to be
      // a ScrollView.
      return new FragmentWelfareBinding((ScrollView) rootView, llLine1, llSign1, llSign2, llSign3,
          llSign4, llSign5, llSign6, llSign7, recyclerView, tvGold1, tvGold2, tvGold3, tvGold4,
          tvGold5, tvGold6, tvGold7, tvRule, tvSign1, tvSign2, tvSign3, tvSign4, tvSign5, tvSign6,
          tvSign7, tvSignDay, tvSignTitle);
    }
    // The numeric id is turned into its resource name, so the exception text names the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
