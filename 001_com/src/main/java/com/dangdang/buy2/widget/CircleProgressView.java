/*
 * Draws three layers on each frame, in this order: a white full circle, a red arc that starts at
 * the top and sweeps clockwise by the stored fraction, and a filled red dot in the middle.
 * setProgress clamps the value and invalidates the view, so the next draw shows the new arc.
 * onMeasure asks for a 72dp square unless the parent fixes the size.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button's ring while a video is recorded: a filled dot inside a ring whose arc shows
 * the elapsed fraction (0 to 1) of the longest recording.
 */
public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both rings use a 4dp stroke; the dot paint keeps the default fill style.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.WHITE);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.parseColor("#ff463c"));
        dotPaint.setColor(Color.parseColor("#ff463c"));
    }

    /** Sets the elapsed fraction; values outside 0 to 1 are clamped. */
    public void setProgress(float fraction) {
        progress = Math.max(0f, Math.min(1f, fraction));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        // resolveSize keeps an exact size from the parent and caps 72dp at an at-most limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2;
        // The oval is inset by half the stroke so the stroke stays inside the view: at density 2
        // the stroke is 8px, so a 144px view with no padding gets bounds from 4 to 140.
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(bounds, trackPaint);
        // An angle of -90 degrees is the top; a fraction of 0.25 sweeps 90 degrees clockwise, to
        // the right side.
        canvas.drawArc(bounds, -90f, 360f * progress, false, progressPaint);
        // The dot's radius is a quarter of the ring's width: bounds 136px wide give a 34px radius.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 4, dotPaint);
    }
}
