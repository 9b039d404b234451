/*
 * Gives typed access to the nine views of activity_goods_details under a LinearLayout root, among
 * them a Banner, a WebView, a FrameLayout and five TextViews. The two inflate overloads create the
 * tree from R.layout.activity_goods_details and both end in bind, which resolves every ID before
 * constructing the binding. A layout lacking any of the nine IDs makes bind throw, so a caller
 * holding an instance can use each public field without a null check.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.youth.banner.Banner;

/**
 * Binding for activity_goods_details: image banner, title, price, HTML content and buy.
 */
public final class ActivityGoodsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Stores the already-checked views and is reachable only from bind.
   */
  private ActivityGoodsDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flTitle, @NonNull ImageView imgBack, @NonNull TextView tvBuy,
      @NonNull TextView tvPrice, @NonNull TextView tvSales, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.banner = banner;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.tvBuy = tvBuy;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and no layout
    // params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind casts; with
    // true the parent would come back instead. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared and the first null stops the chain. For
      // example, a missing tv_price leaves tv_sales, tv_subtitle, tv_title and web_view unchecked.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned non-null. The cast requires the inflated root
      // to be a LinearLayout.
      return new ActivityGoodsDetailsBinding((LinearLayout) rootView, banner, flTitle, imgBack,
          tvBuy, tvPrice, tvSales, tvSubtitle, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resolved resource name, so the failure names
    // the missing view rather than a raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
