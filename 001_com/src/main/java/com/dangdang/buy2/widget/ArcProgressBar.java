/*
 * Draws a square arc gauge. A 280-degree background arc starts at 130 degrees, and a progress arc
 * over the same track sweeps progress times 280 degrees, with progress capped at 1. The
 * constructor reads the stroke width and two colors from styled attributes. init then builds the
 * shared round-capped stroke paint. onMeasure makes the view square and insets the arc bounds, and
 * setProgress stores the value and requests a redraw.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArcProgressBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * strokeWidth 设置圆弧的宽度
     * progressColor 设置圆弧进度部分的颜色
     * backgroundColor 设置圆弧底部背景的颜色
     */
    public ArcProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 0, 1 and 2 of the styled array give the background color, the progress color and
        // the stroke width, with defaults of opaque white, opaque red and 10 pixels.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.v);
        strokeWidth = typedArray.getDimension(2, 10);
        progressColor = typedArray.getColor(1, 0xFFFF0000);
        backgroundColor = typedArray.getColor(0, 0xFFFFFFFF);
        // The array is recycled once the three values have been read; it must not be used after
        // this.
        typedArray.recycle();
        // Runs after strokeWidth is read, because the paint takes its width from it.
        init();
    }

    private RectF arcBounds;// 圆弧绘制区域
    private Paint paint;// 圆弧画笔


    /**
     * Values above 1 are drawn as a full arc; values below 0 are not clamped.
     */
    private float progress;// 范围0~1
    private float strokeWidth;// 弧线的宽度
    private int progressColor;// 进度部分颜色
    private int backgroundColor;// 背景部分颜色

    /**
     * init:初始化
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        arcBounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE); // 画笔为描边模式
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND); // 笔帽为圆角矩形
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 20594, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The smaller measured side is used for both sides, so the gauge is always square.
        int width = Math.min(defaultWidth, defaultHeight);
        setMeasuredDimension(width, width);
        // The bounds are inset by half the stroke so the stroke stays inside the view. For
        // example, width 200 and stroke 10 give bounds from 5 to 195.
        arcBounds.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, width - strokeWidth / 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 20595, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // 绘制背景圆弧
        paint.setColor(backgroundColor);
        // Angles run clockwise from the 3 o'clock position, so the arc starts at the lower left
        // and ends at 410, that is 50 degrees at the lower right. This leaves an 80-degree gap
        // centred at the bottom.
        canvas.drawArc(arcBounds, 130, 280, false, paint);

        // 绘制进度圆弧
        paint.setColor(progressColor);
        // Example: progress 0.5 gives a sweep of 140 degrees, and progress 1.3 gives the full 280.
        float sweepAngle = 280 * (progress > 1 ? 1 : progress);
        canvas.drawArc(arcBounds, 130, sweepAngle, false, paint);
    }

    public final void setProgress(float progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 20596, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.progress = progress;
        // invalidate schedules onDraw and must be called on the UI thread.
        invalidate();
    }
}
