/*
 * Draws a banner page counter in a fixed 36×18 dp pill whose corner radius is half its height,
 * using the banner library's shared paint and its config for the current position and page count;
 * nothing is drawn when there is at most one page.
 */
package com.pelteno.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * 轮播图的数字指示器，半透明圆角底上显示 "当前/总数"
 */
public class NumIndicator extends BaseIndicator {
    private final int width = BannerUtils.dp2px(36);
    private final int height = BannerUtils.dp2px(18);
    private final RectF rect = new RectF();

    public NumIndicator(Context context) {
        super(context);
        mPaint.setTextSize(BannerUtils.dp2px(11));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.getIndicatorSize();
        if (count <= 1) return;
        rect.set(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#66000000"));
        canvas.drawRoundRect(rect, height / 2f, height / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        // The position is zero-based, so index 2 of 5 shows "3/5"; subtracting ascent and descent
        // from the height centres the text vertically.
        canvas.drawText((config.getCurrentPosition() + 1) + "/" + count, width / 2f, (height - mPaint.ascent() - mPaint.descent()) / 2, mPaint);
    }
}
