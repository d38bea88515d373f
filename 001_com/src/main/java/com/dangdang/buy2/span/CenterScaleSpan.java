/*
 * Replacement span that draws its text range at a reduced size and centers it vertically within
 * the line. getSize and draw each build a copy of the line's paint with the text size multiplied
 * by scale, so the width reserved for the span matches the width drawn. getSize leaves fm as
 * passed, and draw shifts the baseline so that the scaled text's ascent-to-descent box sits midway
 * between top and bottom.
 */
package com.dangdang.buy2.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 文字缩小并垂直居中显示
 */
public final class CenterScaleSpan extends ReplacementSpan {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Multiplier on the surrounding paint's text size; the annotation only requires it to be
     * non-negative.
     */
    private final float scale;

    /**
     * 创建此居中和缩小的Span
     *
     * @param scale 缩小比例
     */
    public CenterScaleSpan(@FloatRange(from = 0.0) float scale) {

        this.scale = scale;
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                             @Nullable Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, start, end, fm}, this, quickRedirect, false, 24048, new Class[]{Paint.class, CharSequence.class, int.class, int.class, Paint.FontMetricsInt.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The reserved width is the scaled text's measured width, truncated: a measure of 37.8
        // gives 37.
        final CharSequence subSequence = text.subSequence(start, end);
        final TextPaint textPaint = createScaledPaint(paint);
        return (int) textPaint.measureText(subSequence.toString());
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                           int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, start, end, x, top, y, bottom, paint}, this, quickRedirect, false, 24049, new Class[]{Canvas.class, CharSequence.class, int.class, int.class, float.class, int.class, int.class, int.class, Paint.class}, void.class).isSupported) {
            return;
        }
        final CharSequence subSequence = text.subSequence(start, end);
        final TextPaint textPaint = createScaledPaint(paint);
        final Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // v is how far the scaled text's center, taken at baseline y, lies below the line's
        // center. Example: top 0, bottom 60, y 45, ascent -15, descent 4 gives (49+30)/2 - 30 =
        // 9.5, so the text is drawn at baseline 35.5 and spans 20.5 to 39.5, centered at 30.
        final float v = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2f - (bottom + top) / 2f;
        canvas.drawText(subSequence.toString(), x, y - v, textPaint);
    }

    private TextPaint createScaledPaint(Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint}, this, quickRedirect, false, 24050, new Class[]{Paint.class}, TextPaint.class);
        if (result.isSupported) {
            return (TextPaint) result.result;
        }
        // Copying keeps the caller's paint unchanged while inheriting its color, typeface and
        // flags.
        final TextPaint textPaint = new TextPaint(paint);
        // Example: 40px surrounding text with scale 0.5 is drawn at 20px.
        textPaint.setTextSize(paint.getTextSize() * scale);
        return textPaint;
    }
}
