/*
 * Image span that reports the drawable's width to the text layout and widens the line metrics so
 * the drawable is centred on the text. Its draw method caches the drawable weakly and draws it at
 * x with a fixed vertical offset. getSize calls getDrawable directly, while draw reuses the cached
 * drawable until it is collected.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public final class WeakDrawableImageSpan2 extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held weakly so the span does not keep the drawable alive; once it is collected, draw fetches
     * and sizes a new one.
     */
    private WeakReference<Drawable> cachedDrawable;
    /**
     * Used as the vertical translation in draw, independent of the line's baseline y.
     */
    private float verticalOffset;

    public WeakDrawableImageSpan2(Context context, int id) {
        super(context, id, ImageSpan.ALIGN_BASELINE);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fontMetricsInt}, this, patchRedirect, false, 26138, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Rect bounds = getDrawable().getBounds();
        if (fontMetricsInt != null) {
            // Center the image on the text line
            Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            // Half the text height; e.g. ascent=-30, descent=10 gives 20, so the text centre is
            // -30+20 = -10 relative to the baseline.
            int halfTextHeight = (fontMetricsInt2.descent - fontMetricsInt2.ascent) / 2;
            int halfDrawableHeight = (bounds.bottom - bounds.top) / 2;
            int textCenterY = fontMetricsInt2.ascent + halfTextHeight;
            // For a 40px-tall drawable (half 20) this sets ascent and top to -30 and descent and
            // bottom to 10, so the line fits the image around the text centre.
            fontMetricsInt.ascent = textCenterY - halfDrawableHeight;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = textCenterY + halfDrawableHeight;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The reported width is bounds.right, which equals the width only when bounds start at
        // left 0.
        return bounds.right;
    }

    public final void setVerticalOffset(float f) {
        this.verticalOffset = f;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int lineTop, int y, int lineBottom, Paint paint) {
        if (!PatchProxy.proxy(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(lineTop), Integer.valueOf(y), Integer.valueOf(lineBottom), paint}, this, patchRedirect, false, 26139, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            // A second patch check can supply the drawable itself; otherwise the weak cache is
            // used.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26140, new Class[0], Drawable.class);
            Drawable drawable;
            if (proxy.isSupported) {
                drawable = (Drawable) proxy.result;
            } else {
                WeakReference<Drawable> cached = this.cachedDrawable;
                drawable = null;
                if (cached != null) {
                    drawable = cached.get();
                }
                if (drawable == null) {
                    drawable = getDrawable();
                    // Bounds are reset to the minimum size on each fresh fetch; e.g. a 24x24
                    // drawable gets (0,0,24,24).
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    this.cachedDrawable = new WeakReference<>(drawable);
                }
            }
            canvas.save();
            canvas.translate(x, this.verticalOffset);
            drawable.draw(canvas);
            canvas.restore();
        }
    }
}
