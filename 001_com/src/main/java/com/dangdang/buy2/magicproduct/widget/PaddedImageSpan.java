/*
 * An ImageSpan that draws a drawable as a padded box behind its own text. Setters configure text
 * size, color and horizontal padding and return the span for chaining. getSize measures the text
 * at the configured size and stores that width, and draw reuses the stored width to size the
 * drawable, so getSize must run before draw. draw resizes the shared paint and sets its color
 * before drawing the text.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ImageSpan that draws its text on top of the drawable, with padding; 提供 setTextColor方法
 */

 public final class PaddedImageSpan extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;

    private int textSize;
    private int textColor;
    private int horizontalPadding;
    private int verticalPadding;
    /**
     * Written by getSize and read by draw; it stays 0 until the span has been measured.
     */
    private int measuredWidth;

    public PaddedImageSpan(Drawable drawable) {
        super(drawable);
    }


    public final PaddedImageSpan setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public final PaddedImageSpan setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public final PaddedImageSpan setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
        return this;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, patchRedirect, false, 19559, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        paint.setTextSize(this.textSize);
        measuredWidth = Math.round(paint.measureText(text, start, end));
        // The reserved width is the text width plus four paddings, e.g. 40 px text with padding 5
        // gives 40 + 20 = 60.
        return measuredWidth + (horizontalPadding << 2);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, patchRedirect, false, 19560, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        float originTextTop = paint.descent() + paint.ascent();
        paint.setTextSize(this.textSize);
        // Moves the baseline so the text's vertical center at the new size matches its center at
        // the old size. Example: y=100, old ascent+descent -22, new -15 gives (200 - 22 + 15) =
        // 193, then integer division by 2 gives 96.
        int paddedTop = (int) ((y * 2 + originTextTop) - ((paint.descent() + paint.ascent()))) / 2;
        // The drawable's height is the text height at the new size plus one vertical padding above
        // and one below.
        int paddedBottom = (int) (paint.descent() - paint.ascent()) + (this.verticalPadding << 1);
        // 计算文本位置
        float baseY = paddedTop;
        // The bottom passed to ImageSpan.draw is the text's descent line plus the vertical
        // padding, so the box sits under the shifted text.
        int drawableBottom = (int) (paint.descent() + baseY + this.verticalPadding);
        // The box is the text width plus three paddings, one padding less than the width getSize
        // reserved.
        getDrawable().setBounds(0, 0, measuredWidth + 3 * horizontalPadding, paddedBottom);
        super.draw(canvas, text, start, end, x, top, y, drawableBottom, paint);

        paint.setColor(textColor);
        String drawText = text.subSequence(start, end).toString();
        // Starting the text 1.5 paddings in leaves an equal 1.5-padding margin on each side of the
        // box.
        canvas.drawText(drawText, x + (int) (1.5 * horizontalPadding), baseY, paint);

    }
}
