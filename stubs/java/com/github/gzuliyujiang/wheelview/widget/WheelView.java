/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.Collections;
import java.util.List;

/** One column: a NumberPicker showing formatItem() of each item; an empty column shows one blank row. */
public class WheelView extends NumberPicker {
    private List<?> items = Collections.emptyList();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data) {
        items = data == null ? Collections.emptyList() : data;
        String[] labels = new String[Math.max(1, items.size())];
        for (int i = 0; i < labels.length; i++) labels[i] = i < items.size() ? formatItem(items.get(i)) : "";
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(0);
        setWrapSelectorWheel(false);
    }

    public Object getCurrentItem() {
        return getValue() < items.size() ? items.get(getValue()) : null;
    }

    public String formatItem(Object item) {
        return item == null ? "" : item.toString();
    }
}
