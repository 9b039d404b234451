/*
 * Ring progress view whose maximum, colors, ring width and text flag come from XML attributes; the
 * setters store a value and request a redraw, and onDraw repaints the whole ring from the current
 * max and progress with one shared paint.
 */
package com.pelteno.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelteno.R;

/**
 * 圆环进度条：底色圆环上画进度圆弧，可在中间显示百分比
 */
public class ProgressBarView extends View {
    /**
     * 不设 max 时按 30：看视频满 30 秒可领红包
     */
    private static final int DEFAULT_MAX = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final int progressColor;
    private final float ringWidth;
    private final boolean showText;
    private int bgColor;
    private int max;
    private int progress;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView);
        max = a.getInt(R.styleable.ProgressBarView_max, DEFAULT_MAX);
        bgColor = a.getColor(R.styleable.ProgressBarView_ringColor, Color.LTGRAY);
        progressColor = a.getColor(R.styleable.ProgressBarView_ringProgressColor, Color.parseColor("#FFFF6400"));
        ringWidth = a.getDimension(R.styleable.ProgressBarView_ringWidth, 3 * getResources().getDisplayMetrics().density);
        showText = a.getBoolean(R.styleable.ProgressBarView_showTextProgress, false);
        a.recycle();
        // Round caps give both ends of the progress arc rounded tips.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringWidth / 2;
        // Insetting by half the ring width keeps the stroke, which is centred on the oval's edge,
        // inside the view bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // Style and width are reset on every draw because the text branch below leaves the shared
        // paint in FILL mode.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(bgColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(progressColor);
        // The arc starts at twelve o'clock and never exceeds a full circle: with max 30, progress
        // 15 sweeps 180 degrees and progress 45 sweeps 360; Math.max(max, 1) avoids dividing by
        // zero when max is 0.
        canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / Math.max(max, 1), false, paint);
        if (showText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(getHeight() / 4f);
            paint.setTextAlign(Paint.Align.CENTER);
            // Integer division truncates the percentage, so progress 10 of 30 shows "33%".
            canvas.drawText(progress * 100 / Math.max(max, 1) + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * 可在非主线程调用
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }
}
