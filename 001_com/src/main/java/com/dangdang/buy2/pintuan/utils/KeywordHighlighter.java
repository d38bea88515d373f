/*
 * Builds a SpannableString of keyword in which each non-overlapping occurrence of targetStr, found
 * left to right, is colored with the given color.
 */
package com.dangdang.buy2.pintuan.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 项目名称：buy2
 * 类名称：KeywordHighlighter
 * 类描述：显示关键字高亮
 */
public final class KeywordHighlighter {
    public static ChangeQuickRedirect patchRedirect;

    public static SpannableString highlight(String keyword, String targetStr, int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyword, targetStr, Integer.valueOf(color)}, null, patchRedirect, true, 21038, new Class[]{String.class, String.class, Integer.TYPE},
                SpannableString.class);
        if (result.isSupported)
            return (SpannableString) result.result;
        SpannableString spannableString = new SpannableString(keyword);
        // An empty target is handled first because indexOf would keep finding it at startPos with
        // end equal to start, so the loop would never advance.
        if (TextUtils.isEmpty(targetStr))
            return spannableString;
        int l = targetStr.length();
        int startPos = 0;
        do {
            int start = keyword.indexOf(targetStr, startPos);
            if (start == -1)
                break;
            int end = start + l;
            // With INCLUSIVE_EXCLUSIVE, text inserted later at a span's start takes the color, but
            // text inserted at its end does not.
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Resuming the search at end skips overlaps: keyword "abcab" with target "ab" colors
            // [0,2) and [3,5), while "aaa" with "aa" colors only [0,2).
            startPos = end;
        } while (true);
        return spannableString;
    }
}
