/*
 * Draws a run of text at a size given in dp, with its own baseline offset, in place of normal text
 * rendering. createSpannable is the only way to build one, since the constructor is private.
 * getSize and draw both take a copy of the line's paint from buildPaint with the dp size applied,
 * so measured width and drawn text agree. When isDp is false, a plain AbsoluteSizeSpan in dip
 * units is used instead.
 */
package com.dangdang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ReplacementSpan;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DpSizeSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    /**
     * Size in dp, converted to pixels each time a paint is built.
     */
    private int textSize;

    private DpSizeSpan(int textSize, Context context) {
        this.textSize = textSize;
        this.context = context;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 33265, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (!result.isSupported) {
            // Only the width is returned; fm is left unchanged.
            return (int) buildPaint(paint).measureText(text.subSequence(start, end).toString());
        }
        return ((Integer) result.result).intValue();
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (!PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 33266, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            CharSequence subSequence = text.subSequence(start, end);
            Paint buildPaint = buildPaint(paint);
            Paint.FontMetricsInt fontMetricsInt = buildPaint.getFontMetricsInt();
            // The baseline is y minus the gap between the glyph centre and a target. The centre is
            // (descent+y + y+ascent)/2 with int division; the target is (bottom+top) - 2*descent -
            // 11dp. With y=40, ascent=-30, descent=8, top=0, bottom=50 and 11dp=11px, the centre
            // is 29 and the target 23, so text is drawn at 34.
            canvas.drawText(subSequence.toString(), x, (float) (y - ((((fontMetricsInt.descent + y) + (y + fontMetricsInt.ascent)) / 2) - (((bottom + top) - (fontMetricsInt.descent << 1)) - CommonUtils.dpToPx(this.context, 11)))), buildPaint);
        }
    }

    private TextPaint buildPaint(Paint tempPaint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tempPaint}, this, changeQuickRedirect, false, 33267, new Class[]{Paint.class}, TextPaint.class);
        if (result.isSupported) {
            return (TextPaint) result.result;
        }
        // Copies the incoming paint, so the caller's paint keeps its size while colour, typeface
        // and other settings carry over.
        TextPaint textPaint = new TextPaint(tempPaint);
        textPaint.setTextSize((float) CommonUtils.dpToPx(this.context, this.textSize));
        return textPaint;
    }

    public static SpannableString createSpannable(String text, int textSize2, boolean isDp, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Integer(textSize2), new Byte(isDp ? (byte) 1 : 0), context}, null, changeQuickRedirect, true, 33268, new Class[]{String.class, Integer.TYPE, Boolean.TYPE, Context.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        SpannableString spannableString = new SpannableString(text);
        if (isDp) {
            // Either span covers the whole text, from 0 to its length.
            spannableString.setSpan(new DpSizeSpan(textSize2, context), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        spannableString.setSpan(new AbsoluteSizeSpan(textSize2, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
