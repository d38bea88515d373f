/*
 * Builds a SpannableStringBuilder in which each FontStyle range gets a color, optional bold, an
 * optional click span and a smaller trailing glyph. The two wrappers fill in defaults and delegate
 * to buildStyledText, which checks every range against the text length before applying spans.
 */
package com.dangdang.core.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.dangdang.model.ColorFontPosition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class SpanFormatter {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Note the argument order: colorFontPosition.str is the content, the text argument is passed
     * as the color string, and colorPos supplies the ranges. A null position gives an empty
     * builder.
     */
    public static SpannableStringBuilder buildPositionedText(ColorFontPosition colorFontPosition, String text, boolean isBold) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{colorFontPosition, text, Byte.valueOf(isBold ? (byte) 1 : (byte) 0)}, null, changeRedirect, true, 29875, new Class[]{ColorFontPosition.class, String.class, Boolean.TYPE}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        return colorFontPosition == null ? new SpannableStringBuilder() : buildStyledText(colorFontPosition.str, text, colorFontPosition.colorPos, isBold, null);
    }

    public static SpannableStringBuilder buildDefaultStyledText(String text, List<ColorFontPosition.FontStyle> styles) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, styles}, null, changeRedirect, true, 29876, new Class[]{String.class, List.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        // Uses a fixed color string, no bold and no click listener.
        return buildStyledText(text, "#FF463C", styles, false, null);
    }

    public static SpannableStringBuilder buildStyledText(String text, String color, List<ColorFontPosition.FontStyle> styles, boolean isBold, View.OnClickListener listener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text, color, styles, Byte.valueOf(isBold ? (byte) 1 : (byte) 0), listener}, null, changeRedirect, true, 29877, new Class[]{String.class, String.class, List.class, Boolean.TYPE, View.OnClickListener.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        if (CheckUtil.isEmpty(text)) {
            return new SpannableStringBuilder("");
        }
        // Each range is [start, start + length) and is skipped when CheckUtil.isOutOfRange reports
        // it outside the text. Spans from overlapping styles stack.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (styles != null) {
            for (ColorFontPosition.FontStyle style : styles) {
                if (style != null && !CheckUtil.isOutOfRange(style.start, style.start + style.length, text.length())) {
                    if (!TextUtils.isEmpty(style.url)) {
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at a range
                        // edge does not join the span. The click span is added only when the style
                        // has a url.
                        builder.setSpan(new FontStyleClickableSpan(listener, style), style.start, style.start + style.length, 33);
                    }
                    if (!TextUtils.isEmpty(color)) {
                        // Color.parseColor throws IllegalArgumentException for a color string it
                        // cannot parse, and nothing here catches it.
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), style.start, style.start + style.length, 33);
                    }
                    if (isBold) {
                        // StyleSpan(1) is Typeface.BOLD.
                        builder.setSpan(new StyleSpan(1), style.start, style.start + style.length, 33);
                    }
                    // Shrink a trailing private-use glyph at the end of the styled range
                    if (style.start + style.length - 1 < builder.length() && String.valueOf(builder.toString().charAt(style.start + style.length - 1)).equals("\ue669")) {
                        // For example, start 2 and length 3 test index 4; on a match, the 0.8 size
                        // span covers only [4, 5).
                        builder.setSpan(new RelativeSizeSpan(0.8F), style.start + style.length - 1, style.start + style.length, 33);
                    }
                }
            }
        }
        return builder;
    }
}
