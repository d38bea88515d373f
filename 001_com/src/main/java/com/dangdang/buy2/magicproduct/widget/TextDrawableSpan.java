/*
 * Draws a span's text as a label. The span's drawable is stretched into a box behind the text, and
 * the text is drawn on top in its own size and colour, centred vertically on the surrounding line.
 * getSize measures the text and caches its width, which draw uses to size the box, so getSize must
 * run before draw. Both methods change the shared paint.
 */
package com.dangdang.buy2.magicproduct.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextDrawableSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int color;

    private int textWidth;
    private int textSize;

    private int verticalPadding;

    private int horizontalPadding;

    public TextDrawableSpan(Drawable drawable) {
        super(drawable);
    }

    public final TextDrawableSpan setColor(int i) {
        this.color = i;
        return this;
    }

    public final TextDrawableSpan setHorizontalPadding(int i) {
        this.horizontalPadding = i;
        return this;
    }

    public final TextDrawableSpan setTextSize(int i) {
        this.textSize = i;
        return this;
    }

    @Override // android.text.style.ImageSpan, android.text.style.ReplacementSpan
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int i5, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(i5), paint}, this, changeQuickRedirect, false, 19972, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        // Metrics of the surrounding text, taken before switching to the span's own text size
        float outerMetrics = paint.descent() + paint.ascent();
        paint.setTextSize(this.textSize);
        // This equals y + (outer - inner)/2, which lines up the two texts' vertical centres. For
        // example, y=100, outer descent+ascent=-22 and inner=-13 give (200-22+13)/2 = 95.
        int baseline = ((int) (((y << 1) + outerMetrics) - (paint.descent() + paint.ascent()))) / 2;
        int backgroundHeight = (int) (paint.descent() - paint.ascent()) + (this.verticalPadding << 1);
        // ImageSpan's default bottom alignment ends the box at this y, so the box spans from
        // ascent minus verticalPadding to descent plus verticalPadding around the new baseline.
        int bottom = (int) (paint.descent() + baseline + this.verticalPadding);
        getDrawable().setBounds(0, 0, this.textWidth + (this.horizontalPadding << 1), backgroundHeight);
        // Horizontal example: textWidth 40 and padding 5 give a reserved width of 60, a box from
        // x+10 to x+60, and text from x+15 to x+55.
        super.draw(canvas, text, start, end, x + (this.horizontalPadding << 1), top, y, bottom, paint);
        paint.setColor(this.color);
        canvas.drawText(text.subSequence(start, end).toString(), (this.horizontalPadding * 3) + x, baseline, paint);
    }

    @Override // android.text.style.ImageSpan, android.text.style.ReplacementSpan
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fontMetricsInt}, this, changeQuickRedirect, false, 19971, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        paint.setTextSize(this.textSize);
        this.textWidth = Math.round(paint.measureText(text, start, end));
        return this.textWidth + (this.horizontalPadding << 2);
    }
}
