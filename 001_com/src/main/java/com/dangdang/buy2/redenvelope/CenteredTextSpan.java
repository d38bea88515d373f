/*
 * A ReplacementSpan that draws its character range at a fixed 16dp text size, keeping every other
 * setting of the paint it is given. getSize and draw both build the same resized TextPaint through
 * createTextPaint, so the width the layout reserves for the span equals the width of the text
 * actually drawn. draw then moves the baseline using the resized font's ascent and descent, the
 * line's top and bottom, and an extra 11dp term.
 */
package com.dangdang.buy2.redenvelope;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CenteredTextSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used only to turn dp values into pixels through StringUtils.dpToPx.
     */
    private Context context;

    public CenteredTextSpan(Context context) {
        this.context = context;
    }

    /**
     * Fixed at 16; nothing in this class changes it, so every instance draws at the same size.
     */
    private int textSizeDp = 16;

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int startOffsetTime, int endOffsetTime,
            Paint.FontMetricsInt fontMetricsInt) {
        // When the redirect reports isSupported, its boxed Integer is returned as the width and
        // the measuring below is skipped.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{paint, text, new Integer(startOffsetTime), new Integer(endOffsetTime), fontMetricsInt}, this,
                changeQuickRedirect, false, 22085,
                new Class[]{Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class},
                Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Width is the resized paint's measurement of just the start..end range, truncated to int;
        // fontMetricsInt is left unchanged, so this call does not widen the line's ascent or
        // descent.
        CharSequence subSeq = text.subSequence(startOffsetTime, endOffsetTime);
        TextPaint textPaint = createTextPaint(paint);
        return (int) textPaint.measureText(subSeq.toString());
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int startOffsetTime, int endOffsetTime, float x,
            int top,
            int y,
            int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(
                new Object[]{canvas, text, new Integer(startOffsetTime), new Integer(endOffsetTime), new Float(x),
                        new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false,
                22086, new Class[]{Canvas.class, CharSequence.class, int.class, int.class, Float.TYPE, int.class,
                        int.class, int.class, Paint.class}, Void.TYPE).isSupported) {
            return;
        }

        CharSequence subSeq = text.subSequence(startOffsetTime, endOffsetTime);
        TextPaint textPaint = createTextPaint(paint);
        // The metrics come from the resized paint, not the incoming one, so the baseline offset
        // follows the 16dp font rather than the surrounding text.
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();

        // (2y + descent + ascent) / 2 is the glyph box centre at baseline y, using integer
        // division. Example: y=100, ascent=-40, descent=10, top=60, bottom=110, 11dp at 33px. The
        // centre is 85, the second term is (60+110-20-33) / 2 = 58, and the baseline is 100 - (85 -
        // 58) = 73.
        canvas.drawText(subSeq.toString(), x,
                y - ((y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2
                        - (bottom + top - (fontMetricsInt.descent << 1) - StringUtils.dpToPx(context, 11)) / 2),
                textPaint);
    }

    private TextPaint createTextPaint(Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, changeQuickRedirect, false, 22087,
                new Class[]{Paint.class}, TextPaint.class);
        if (result.isSupported) {
            return (TextPaint) result.result;
        }

        // The copy keeps the caller's colour, typeface and flags, while the size change stays off
        // the caller's paint; a fresh copy is made on each getSize and draw call.
        TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(StringUtils.dpToPx(context, textSizeDp));
        return textPaint;
    }
}
