/*
 * Fills a horizontal gradient shape: a rectangle whose bottom edge is replaced by a
 * downward-bulging curve. The constructor reads the curve inset and the two gradient colors,
 * onMeasure stores the size that onDraw fills, and setColors swaps the colors and requests a
 * redraw. The gradient is rebuilt on every draw, so new colors apply at once.
 */
package com.dangdang.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.WidgetResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ArcView extends View {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Distance the straight bottom edge sits above the view's bottom; the curve reaches back down
     * to the bottom at its middle.
     */
    private int arcInset;
    private int startColor;
    private int endColor;
    private Paint paint;
    private int measuredHeight;
    private int measuredWidth;
    private LinearGradient gradient;
    /**
     * Gradient span: colors run from x 0 to the screen's pixel width, not the view width, and
     * repeat past it.
     */
    int screenWidth;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, WidgetResources.Styleable.ArcView);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        arcInset = ta.getDimensionPixelOffset(WidgetResources.Styleable.ArcView_arcInset, 0);
        // Default 16777215 is 0x00FFFFFF, white with zero alpha, so an unset color draws nothing
        // visible.
        startColor = ta.getColor(WidgetResources.Styleable.ArcView_startColor, 16777215);
        endColor = ta.getColor(WidgetResources.Styleable.ArcView_endColor, 16777215);
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 24406, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            super.onDraw(canvas);
            gradient = new LinearGradient(0.0f, 0.0f, (float) screenWidth, 0.0f, startColor, endColor, Shader.TileMode.REPEAT);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(gradient);
            // The rectangle ends at height - arcInset; the curve below fills the remaining band.
            canvas.drawRect(new Rect(0, 0, measuredWidth, measuredHeight - arcInset), paint);
            // Curved bottom edge bulging below the rectangle
            Path path = new Path();
            path.moveTo(0.0f, (float) (measuredHeight - arcInset));
            // drawPath with FILL closes the curve back to its start, filling the bulge, whose
            // middle lands exactly at height: with height 100 and inset 20 the rectangle ends at
            // 80 and the bulge's lowest point is 100.
            path.quadTo((float) (measuredWidth / 2), (float) (measuredHeight + arcInset), (float) measuredWidth, (float) (measuredHeight - arcInset));
            canvas.drawPath(path, paint);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, patchRedirect, false, 24407, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // 1073741824 is MeasureSpec.EXACTLY. Only exact specs update the stored size; in any
            // other mode the previous value is kept and reported, which is 0 before the first
            // exact spec.
            if (widthMode == 1073741824) {
                this.measuredWidth = width;
            }
            if (heightMode == 1073741824) {
                this.measuredHeight = height;
            }
            setMeasuredDimension(this.measuredWidth, this.measuredHeight);
        }
    }

    public final void setColors(int startColor, int endColor) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(startColor), Integer.valueOf(endColor)}, this, patchRedirect, false, 24408, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.startColor = startColor;
            this.endColor = endColor;
            invalidate();
        }
    }
}
