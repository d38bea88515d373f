/*
 * Image span that sizes its line so the image sits vertically centred on the text, and draws a
 * cached copy of the image at the span's x and a settable vertical offset. getSize loads a fresh
 * drawable each time, while draw reuses one held through a weak reference.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class CenteredImageSpan2 extends ImageSpan {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Absolute y the image is drawn at; it stays 0 until setVerticalOffset is called, because draw
     * ignores top, y and bottom.
     */
    private float verticalOffset;
    private WeakReference<Drawable> cachedDrawable;

    public CenteredImageSpan2(Context context, int drawableResourceId) {
        // Both getSize and draw are overridden here, so the alignment passed to the superclass
        // does not decide placement.
        super(context, drawableResourceId, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetrics) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, start, end, fontMetrics}, this, patchRedirect, false, 22157,
                new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class},
                Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();

        if (fontMetrics != null) {
            // 让图片相对文字垂直居中
            Paint.FontMetricsInt paintFMI = paint.getFontMetricsInt();
            int paintHeight = paintFMI.descent - paintFMI.ascent;
            int drawHeight = rect.bottom - rect.top;

            // Example: ascent -28 and descent 7 give paintHeight 35 and centerY -11; a 20 px high
            // image then gets ascent and top -21, and bottom and descent -1, centring it on the
            // text's middle row.
            int centerY = paintFMI.ascent + paintHeight / 2;

            fontMetrics.ascent = centerY - drawHeight / 2;
            fontMetrics.top = fontMetrics.ascent;
            fontMetrics.bottom = centerY + drawHeight / 2;
            fontMetrics.descent = fontMetrics.bottom;
        }

        // The width is the right edge of the bounds, which equals the image width only when the
        // bounds start at x 0.
        return rect.right;
    }

    public final void setVerticalOffset(float offset) {
        this.verticalOffset = offset;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, patchRedirect, false, 22158,
                new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE,
                        Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = getCachedDrawable();
        // save and restore keep the translation from shifting anything the canvas draws after this
        // span.
        canvas.save();
        canvas.translate(x, verticalOffset);
        drawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22159, new Class[0], Drawable.class);
        if (proxy.isSupported) {
            return (Drawable) proxy.result;
        }
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            // Bounds use the minimum size and are set only when the drawable is loaded again,
            // including after garbage collection has cleared the weak reference.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }
}
