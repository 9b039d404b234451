/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/**
 * A bottom dialog: a bar [取消] title [确定] over three linked columns. 确定 (or the host's confirm())
 * dismisses it and reports the selected items to the OnLinkagePickedListener; 取消 only dismisses.
 * Hosts pick with pick(first, second, third) and then confirm().
 */
public class LinkagePicker extends Dialog {
    private final LinkageWheelLayout wheelLayout;
    private final TextView titleView;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        LinearLayout bar = new LinearLayout(c);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button(c, "取消", v -> dismiss()));
        titleView = new TextView(c);
        titleView.setGravity(Gravity.CENTER);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(c, "确定", v -> confirm()));
        wheelLayout = new LinkageWheelLayout(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheelLayout);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private static TextView button(Context c, String text, View.OnClickListener l) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setPadding(40, 30, 40, 30);
        b.setOnClickListener(l);
        return b;
    }

    public void setData(LinkageProvider provider) {
        wheelLayout.setData(provider);
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener l) {
        onLinkagePickedListener = l;
    }

    /** Host hook: select by indices, see LinkageWheelLayout.pick. */
    public void pick(int first, int second, int third) {
        wheelLayout.pick(first, second, third);
    }

    /** Same as pressing 确定. */
    public void confirm() {
        dismiss();
        onPicked(getFirstWheelView().getCurrentItem(), getSecondWheelView().getCurrentItem(), getThirdWheelView().getCurrentItem());
    }

    protected void onPicked(Object first, Object second, Object third) {
        if (onLinkagePickedListener != null) onLinkagePickedListener.onLinkagePicked(first, second, third);
    }

    public LinkageWheelLayout getWheelLayout() { return wheelLayout; }
    public TextView getTitleView() { return titleView; }
    public WheelView getFirstWheelView() { return wheelLayout.getFirstWheelView(); }
    public WheelView getSecondWheelView() { return wheelLayout.getSecondWheelView(); }
    public WheelView getThirdWheelView() { return wheelLayout.getThirdWheelView(); }
}
