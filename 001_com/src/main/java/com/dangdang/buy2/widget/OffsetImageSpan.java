/*
 * Image span that centres its drawable vertically on the text line and shifts it horizontally by
 * the offset set through setOffset, which defaults to 0.
 */
package com.dangdang.buy2.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OffsetImageSpan extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;
    private int offset;

    public OffsetImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int lineTop, int y, int lineBottom, Paint paint) {
        if (!PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(lineTop), Integer.valueOf(y), Integer.valueOf(lineBottom), paint}, this, patchRedirect, false, 26137, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            Drawable drawable = getDrawable();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Float midpoint of ascent and descent around baseline y; e.g. y=50, ascent=-20,
            // descent=6 gives (30+56)/2 = 43.
            float textCenterY = ((((float) y) + fontMetrics.ascent) + (((float) y) + fontMetrics.descent)) / 2.0f;
            // Both bounds edges are used, so a drawable whose bounds do not start at 0 still
            // centres correctly.
            int drawableCenterY = (drawable.getBounds().bottom + drawable.getBounds().top) / 2;
            canvas.save();
            // The vertical shift is truncated to an int before translating; e.g. with bounds 0 to
            // 20 the centre is 10, and 43-10 = 33 puts the drawable top at 33.
            canvas.translate(x + this.offset, (float) ((int) (textCenterY - drawableCenterY)));
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
