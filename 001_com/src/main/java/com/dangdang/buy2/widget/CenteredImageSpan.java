/*
 * Draws an ImageSpan's drawable centred vertically on the text line rather than resting on the
 * baseline, by shifting the canvas before the drawable is drawn.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 图片与文字垂直居中的 ImageSpan
 */
public final class CenteredImageSpan extends ImageSpan {
    public static ChangeQuickRedirect patchRedirect;

    public CenteredImageSpan(Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    /**
     * The shift centres the drawable on the midpoint between baseline+ascent and baseline+descent,
     * where ascent is negative: with y=100, ascent -30 and descent 8 the midpoint is
     * (108+70)/2=89, and a drawable whose bounds bottom is 40 moves to 69, spanning 69 to 109.
     * Integer division rounds toward zero.
     */
    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, patchRedirect, false, 20643, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom / 2;

        // Save and restore keep this translation from leaking into whatever the layout draws after
        // the span.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
