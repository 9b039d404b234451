/*
 * Sizes itself to the current page's height. A first measuring pass sizes the children, the loop
 * then re-measures the current page with unlimited height, and a second pass fixes the pager at
 * that height plus its vertical padding.
 */
package com.pelteno.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 高度跟随当前页内容的 ViewPager（放在滚动布局里用）；换页后 requestLayout 重新量高
 */
public class AutoHeightViewPager extends ViewPager {
    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 页按 位置 × (页宽 + 页间距) 横向排开，由左边距认出当前页；还没布局过的页都在 0 处
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: width 1080, no padding and no margin give pageWidth 1080; a child at left
            // 2160 is page 2 and is kept only when item 2 is current. With pageWidth 0, every
            // child counts.
            if (pageWidth > 0 && (child.getLeft() - getPaddingLeft()) / pageWidth != getCurrentItem()) continue;
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}
