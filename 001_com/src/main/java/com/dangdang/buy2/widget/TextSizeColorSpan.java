/*
 * A replacement span that draws its text range at its own text size and color, centred vertically
 * on the line. getSize and draw both set textSize on the paint they are given, so the measured
 * width matches the drawn text.
 */
package com.dangdang.buy2.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextSizeColorSpan extends ReplacementSpan {

    public static ChangeQuickRedirect changeQuickRedirect; // change quick redirect flag

    private float color;
    private float textSize;

    /**
     * 能够设置大小和颜色的span
     *
     * @param textSize
     * @param color
     */
    public TextSizeColorSpan(float textSize, float color) {
        this.textSize = textSize;
        this.color = color;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 24964, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The width is the text measured at textSize. fm is left untouched, so this span does not
        // change the line height.
        paint.setTextSize(textSize);
        CharSequence tmp_sub = text.subSequence(start, end);
        return (int) paint.measureText(tmp_sub.toString());
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 24965, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        CharSequence tmp_sub = text.subSequence(start, end);
        paint.setTextSize(textSize);
        paint.setColor((int) color);

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Shifts the baseline by the gap between the text's centre and the line's centre, using
        // integer division. With y 50, ascent -30, descent 10, top 0 and bottom 60, the text
        // centre is (50+10+50-30)/2 = 40 against a line centre of 30, so the text is drawn at 40.
        int tmp_y = y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2);
        canvas.drawText(tmp_sub.toString(), x, tmp_y, paint);
    }
}
