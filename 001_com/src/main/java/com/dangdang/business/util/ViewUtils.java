/*
 * Independent view helpers that each act only on their arguments: tree and visibility changes skip
 * work that is already done, margins are rewritten vertically with horizontal margins zeroed, and
 * comment text gets a bold dark prefix for the author and any reply target.
 */
package com.dangdang.business.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dangdang.business.model.CommentModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ViewUtils {
    /**
     * Robust patch hook; a supporting patch's result replaces each method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public static void removeFromParent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 2497, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The view itself must be non-null; a parent that is not a ViewGroup is left alone, and
        // any exception from removeView is only printed.
        if (view.getParent() == null) {
            return;
        }
        try {
            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setVisibilityIfChanged(View view, int visibility) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(visibility)}, null, patchRedirect, true, 2498, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An equal visibility returns without calling setVisibility.
        if (view.getVisibility() == visibility) {
            return;
        }

        view.setVisibility(visibility);
    }

    public static int dpToPx(Context context, float dipValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, Float.valueOf(dipValue)}, null, patchRedirect, true, 2499, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The dp value is truncated toward zero before conversion, so 1.9f converts as 1 dp.
        int px = StringUtils.dpToPx(context, (int) dipValue);
        return px;
    }

    public static ViewGroup.LayoutParams setViewMargins(View view, int top, int bottom) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(top), Integer.valueOf(bottom)}, null, patchRedirect, true, 2500, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, ViewGroup.LayoutParams.class);
        if (proxyResult.isSupported) {
            return (ViewGroup.LayoutParams) proxyResult.result;
        }
        if (view == null) {
            return null;
        }
        // Existing MarginLayoutParams are changed in place; other params are copied into new
        // MarginLayoutParams, which keep width and height but not subclass fields.
        ViewGroup.LayoutParams origin = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (origin instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) origin;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(origin);
        }
        // Left and right margins are always reset to 0, so horizontal margins set earlier are
        // lost.
        marginLayoutParams.setMargins(0, top, 0, bottom);
        view.setLayoutParams(marginLayoutParams);
        return marginLayoutParams;
    }

    public static SpannableString buildCommentSpan(CommentModel comment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{comment}, null, patchRedirect, true, 2501, new Class[]{CommentModel.class}, SpannableString.class);
        if (proxyResult.isSupported) {
            return (SpannableString) proxyResult.result;
        }
        SpannableString headSpan;
        int length;
        // The bold, coloured range covers the author and, when present, "@" plus the reply name,
        // never the full-width colon or the content; e.g. author "ab", reply "cde" gives
        // "ab@cde：hi" with length 2 + 1 + 3 = 6, covering "ab@cde".
        if (StringUtils.isEmpty(comment.replyName)) {
            headSpan = new SpannableString(comment.authorName + "：" + comment.content);
            length = comment.authorName.length();
        } else {
            headSpan = new SpannableString(comment.authorName + "@" + comment.replyName + "：" + comment.content);
            length = comment.authorName.length() + 1 + comment.replyName.length();
        }
        headSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return headSpan;
    }
}
