/*
 * Turns a plain string and a list of styled ranges into a SpannableStringBuilder for a TextView.
 * Both public entry points pass no click listener to buildStyledText. buildFromPosition takes the
 * text and ranges from a ColorFontPosition, and buildWithStyles uses a fixed red colour with no
 * bold. For each valid range, buildStyledText adds a click span when the range has a url, then a
 * colour, optional bold, and a smaller size for a trailing icon character.
 */
package com.dangdang.core.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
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

/**
 * TextView 富文本字符分割处理
 */
public final class RichTextBuilder {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * 从后台返回值赋予字体样式和颜色
     *
     * @param colorPos  可以给不同位置的字串赋予不同颜色
     * @param textColor 分割字串的文字颜色，为空则不设置颜色
     * @param isSetBold 是否设置为粗体
     */
    public static SpannableStringBuilder buildFromPosition(ColorFontPosition colorPos, String textColor, boolean isSetBold) {
        // If an installed patch handles this call, its result is returned and the body below is
        // skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{colorPos, textColor, Byte.valueOf(isSetBold ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 25562, new Class[]{ColorFontPosition.class, String.class, Boolean.TYPE}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        if (colorPos == null) {
            // A null source gives an empty builder rather than null.
            return new SpannableStringBuilder();
        }
        return buildStyledText(colorPos.str, textColor, colorPos.colorPos, isSetBold, null);
    }

    /**
     * 从指定的颜色分割字串格式的字符创建
     */
    public static SpannableStringBuilder buildWithStyles(String displayText, List<ColorFontPosition.FontStyle> fontStyles) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{displayText, fontStyles}, null, quickRedirect, true, 25563, new Class[]{String.class, List.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        return buildStyledText(displayText, "#FF463C", fontStyles, false, null);
    }

    /**
     * 从指定的颜色分割字串格式的字符创建
     */
    public static SpannableStringBuilder buildStyledText(String displayText,
                                                         String colorPos, List<ColorFontPosition.FontStyle> fontStyles,
                                                         boolean isSetBold,
                                                         View.OnClickListener onClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{displayText, colorPos, fontStyles, Byte.valueOf(isSetBold ? (byte) 1 : (byte) 0), onClickListener}, null, quickRedirect, true, 25564, new Class[]{String.class, String.class, List.class, Boolean.TYPE, View.OnClickListener.class}, SpannableStringBuilder.class);
        if (result.isSupported) {
            return (SpannableStringBuilder) result.result;
        }
        // Empty text returns before the loop, so no style is applied to it.
        if (CommonUtils.isEmptyString(displayText)) return new SpannableStringBuilder("");

        SpannableStringBuilder style = new SpannableStringBuilder(displayText);

        if (fontStyles != null) {
            for (ColorFontPosition.FontStyle fs : fontStyles) {
                if (fs != null) {
                    // A range covers [start, start+length). Ranges that CommonUtils.isOutOfRange
                    // rejects against the text length are skipped, and the remaining styles are
                    // still applied.
                    if (CommonUtils.isOutOfRange(fs.start,
                                    fs.start + fs.length,
                                    displayText.length()))
                        continue;

                    // The listener may be null, in which case FontStyleClickSpan ignores the
                    // click. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at a
                    // range edge does not take on its style.
                    if (!TextUtils.isEmpty(fs.url))//带有url则设置ClickableSpan
                        style.setSpan(new FontStyleClickSpan(onClickListener, fs),
                                fs.start, fs.start + fs.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //文字颜色设置
                    if (!TextUtils.isEmpty(colorPos))
                        style.setSpan(
                                new ForegroundColorSpan(Color.parseColor(colorPos)),
                                fs.start, fs.start + fs.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //文字加粗
                    if (isSetBold)
                        style.setSpan(new StyleSpan(Typeface.BOLD),
                                fs.start, fs.start + fs.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //末尾为图标字符时缩小为0.8倍
                    if (fs.start + fs.length - 1 < style.length() &&
                            String.valueOf(style.toString().charAt(fs.start + fs.length - 1)).equals("\ue669")) {
                        style.setSpan(
                                new RelativeSizeSpan(0.80f),
                                fs.start + fs.length - 1, fs.start + fs.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return style;
    }
}
