/*
 * Draws an inline image vertically centred on the surrounding text rather than resting on the
 * baseline. getSize sets the line metrics to the image's height centred on the font and reports
 * the image width. draw shifts the canvas so the image centre meets the middle of the font's
 * ascent-to-descent span. The drawable used for drawing is held weakly and fetched again from
 * getDrawable whenever it has been collected.
 */
package com.dangdang.buy2.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class WeakDrawableImageSpan extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;
    private WeakReference<Drawable> cachedDrawable;

    public WeakDrawableImageSpan(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, patchRedirect, false, 24575, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        Drawable d = this.getDrawable();
        // Bounds must be set on the drawable; with empty bounds the span reports zero width and
        // zero height.
        Rect rect = d.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: top -30, ascent -28 and bottom 8 give fontHeight 38 and centerY -9. A 20 px
            // image then sets ascent and top to -19, and descent and bottom to 1.
            int centerY = fmPaint.ascent + fontHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // rect.right is the width only when the bounds start at left 0.
        return rect.right;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, patchRedirect, false, 24576, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = this.getCachedDrawable();
        // save and restore keep the translation confined to this drawable.
        canvas.save();
        FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: ascent -28, descent 7 and a 20 px image give 7 - 35/2 - 10 = 7 - 17 - 10 = -20.
        // The image then spans from 20 px above the baseline down to it.
        int transY = fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, (float) (y + transY));
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 24577, new Class[0], Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        WeakReference<Drawable> wr = this.cachedDrawable;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }

        // A null here means first use or a collected drawable; either way getDrawable supplies it,
        // and a new weak reference replaces the old one.
        if (d == null) {
            d = this.getDrawable();
            this.cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }
}
