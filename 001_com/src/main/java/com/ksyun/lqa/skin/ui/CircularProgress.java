/*
 * Draws a circular progress ring over an optional bitmap and centred text, all fitted into a
 * square inside the padding. Each constructor passes the XML attributes to loadAttributes, which
 * reads the styling, builds the stroke paint and decodes the image. Every draw recomputes the
 * square, then paints the image, the text, a full background ring and finally the progress arc on
 * top. The bitmap is released on detach and decoded again on attach, and setProgress requests a
 * redraw.
 */
package com.ksyun.lqa.skin.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.liveqa.res.Styleable;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 圆形载入进度
 */
@NBSInstrumented
@SuppressWarnings({"NullableProblems", "unused", "WeakerAccess"})
public class CircularProgress extends View {

    // Ring width in pixels, copied into strokePaint inside loadAttributes, so changing it after
    // construction does not change the paint.
    protected float strokeWidth = 3;
    /**
     * 背景圆色彩
     */
    private int backgroundColor = Color.TRANSPARENT;
    /**
     * 进度色彩
     */
    private int progressColor = Color.BLACK;
    /**
     * 进度条开始角度
     */
    private float startAngle = -45;
    /**
     * 进度
     */
    private float progress;
    /**
     * 图标
     */
    private int imageResId;

    // Decoded from imageResId; recycled and cleared on detach, then decoded again on attach.
    private Bitmap image;
    /**
     * 文字
     */
    private String text;
    /**
     * 字体大小
     */
    private int textSize;
    /**
     * 字体颜色
     */
    private int textColor;
    // Square drawing area, rebuilt on every onDraw and null until the first draw.
    protected RectF bounds;

    // Shared by both arcs; its colour is switched before each arc is drawn.
    private Paint strokePaint;
    private Paint imagePaint;
    private Paint textPaint;

    public CircularProgress(Context context) {
        super(context);
        loadAttributes(null);
    }

    public CircularProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public CircularProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.CircularProgress);
            strokeWidth = typedArray.getDimension(Styleable.CircularProgress_strokeWidth, 3);
            backgroundColor = typedArray.getColor(Styleable.CircularProgress_backgroundColor, Color.TRANSPARENT);
            progressColor = typedArray.getColor(Styleable.CircularProgress_progressColor, Color.BLACK);
            startAngle = typedArray.getFloat(Styleable.CircularProgress_startAngle, -45f);
            textColor = typedArray.getColor(Styleable.CircularProgress_textColor, Color.WHITE);
            // Falls back to 40 pixels when the attribute is absent.
            textSize = typedArray.getDimensionPixelSize(Styleable.CircularProgress_textSize, 40);
            // A missing image attribute yields -1, which the >= 0 checks skip as no image.
            imageResId = typedArray.getResourceId(Styleable.CircularProgress_image, -1);
            typedArray.recycle();
        }
        bounds = null;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        if (imageResId >= 0) {
            image = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), imageResId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Computed on every draw, as a square centred in the padded area. For example,
        // 200x100 with no padding gives left 50, right 150, top 0, bottom 100.
        {
            float left;
            float top;
            float right;
            float bottom;

            int wDelta = (getWidth() - getPaddingLeft() - getPaddingRight());
            int hDelta = (getHeight() - getPaddingTop() - getPaddingBottom());

            if (wDelta > hDelta) {
                left = getPaddingLeft() + (wDelta - hDelta) / 2f;
                right = getWidth() - getPaddingRight() - (wDelta - hDelta) / 2f;
                top = getPaddingTop();
                bottom = getHeight() - getPaddingBottom();
            } else {
                left = getPaddingLeft();
                right = getWidth() - getPaddingRight();
                top = getPaddingTop() + (hDelta - wDelta) / 2f;
                bottom = getHeight() - (hDelta - wDelta) / 2f - getPaddingBottom();
            }
            bounds = new RectF(left, top, right, bottom);
        }

        if (image != null) {
            if (imagePaint == null) {
                imagePaint = new Paint();
                imagePaint.setAntiAlias(true);
            }
            // A null source rectangle scales the whole bitmap into the square, stretching it if
            // its aspect ratio differs.
            canvas.drawBitmap(image, null, bounds, imagePaint);
        }


        if (!TextUtils.isEmpty(text)) {
            // The paint is created only once, so textColor and textSize are fixed at the first
            // draw that has text.
            if (textPaint == null) {
                textPaint = new Paint();
                textPaint.setColor(textColor);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setAntiAlias(true);
                textPaint.setStrokeWidth(3);
                textPaint.setTextSize(textSize);
            }
            // The baseline sits half the text size below the centre; for example, a centre of 50
            // and a size of 40 put it at 70, which roughly centres the glyphs vertically.
            canvas.drawText(text, bounds.centerX(), bounds.centerY() + textPaint.getTextSize() / 2f, textPaint);
        }

        strokePaint.setColor(backgroundColor);
        // A 360 degree sweep draws the full circle whatever the start angle, giving the background
        // track under the progress arc.
        canvas.drawArc(bounds, 360 * progress, 360, false, strokePaint);

        strokePaint.setColor(progressColor);
        // Drawn last so it covers the track. For example, progress 0.25 with startAngle -45 sweeps
        // 90 degrees, from -45 to 45, with angles measured clockwise from the 3 o'clock position.
        canvas.drawArc(bounds, startAngle, 360 * progress, false, strokePaint);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Restores the bitmap that onDetachedFromWindow released when the view is attached again.
        if (image == null && imageResId >= 0) {
            image = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), imageResId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (image != null) {
            // Clearing the field after recycling lets onAttachedToWindow decode the image again.
            if (!image.isRecycled()) {
                image.recycle();
                image = null;
            }
        }
    }

    /**
     * 设置进度
     */
    public final void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate can be called off the UI thread; the new value appears on the next
        // onDraw.
        postInvalidate();
    }

    /**
     * 设置进度色彩
     */
    public final void setProgressColor(int color) {
        // No redraw is requested here, so the new colour appears on the next draw.
        this.progressColor = color;
    }

}
