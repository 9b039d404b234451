/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnLinkageSelectedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

/** Three linked columns: changing a column reloads the columns after it (from their first item). */
public class LinkageWheelLayout extends LinearLayout {
    private final WheelView first, second, third;
    private LinkageProvider provider;
    private OnLinkageSelectedListener listener;

    /**
     * Builds its three columns in code with no label or loading views, unlike the library's
     * version, which inflates its wheels together with those views from a layout resource.
     */
    public LinkageWheelLayout(Context context) {
        super(context);
        first = addWheel(context);
        second = addWheel(context);
        third = addWheel(context);
    }

    private WheelView addWheel(Context context) {
        WheelView w = new WheelView(context);
        addView(w, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        w.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (w == first) linkSecond();
            else if (w == second) linkThird();
            notifySelected();
        });
        return w;
    }

    public void setData(LinkageProvider p) {
        provider = p;
        first.setVisibility(p.firstLevelVisible() ? VISIBLE : GONE);
        third.setVisibility(p.thirdLevelVisible() ? VISIBLE : GONE);
        first.setData(p.provideFirstData());
        linkSecond();
    }

    /** Selects the items at these indices (clamped to each column) as a user would, one column after the other. */
    public void pick(int firstIndex, int secondIndex, int thirdIndex) {
        first.setValue(firstIndex);
        linkSecond();
        second.setValue(secondIndex);
        linkThird();
        third.setValue(thirdIndex);
        notifySelected();
    }

    private void linkSecond() {
        if (provider == null) return;
        second.setData(first.getCurrentItem() == null ? null : provider.linkageSecondData(first.getValue()));
        linkThird();
    }

    private void linkThird() {
        if (provider != null && provider.thirdLevelVisible()) third.setData(second.getCurrentItem() == null
                ? null : provider.linkageThirdData(first.getValue(), second.getValue()));
    }

    private void notifySelected() {
        if (listener != null)
            listener.onLinkageSelected(first.getCurrentItem(), second.getCurrentItem(), third.getCurrentItem());
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener l) {
        listener = l;
    }

    public WheelView getFirstWheelView() { return first; }
    public WheelView getSecondWheelView() { return second; }
    public WheelView getThirdWheelView() { return third; }
}
