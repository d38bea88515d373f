/*
 * Small static helpers for views and comment text. Each starts with a redirect proxy check that,
 * when the call is reported as supported, returns the proxy's result in place of running the body.
 * The margin helper converts its dp values through dpToPx, which truncates to whole dp first. The
 * span helper builds display text from a CommentItem.
 */
package com.dangdang.discovery.biz.richdiscovery.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.CommentItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 视图工具.
 */

public final class ViewUtils {
    public static ChangeQuickRedirect redirect;

    /**
     * 从父布局删除视图.
     */
    public static void removeFromParent(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, redirect, true, 28145, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getParent() == null) {
            return;
        }
        try {
            ViewParent parent = view.getParent();
            // Only a ViewGroup parent can remove the view; any other ViewParent is left as it is,
            // and an exception thrown during removal is printed rather than passed on.
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置视图状态,隐藏,显示.
     */
    public static void setVisibilityIfChanged(View view, int state) {
        if (PatchProxy.proxy(new Object[]{view, state}, null, redirect, true, 28146, new Class[]{View.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips the setVisibility call when the state already matches; for example, setting
        // VISIBLE on a visible view does nothing.
        if (view.getVisibility() != state) {
            view.setVisibility(state);
        }
    }

    /**
     * dp转px.
     */
    public static int dpToPx(Context context, float dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, dp}, null, redirect, true, 28147, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // The float is cast to int before conversion, so the fraction is dropped: 1.5 dp is
            // converted as 1 dp.
            return CommonUtils.dpToPx(context, (int) dp);
        }
    }

    /**
     * 设置该view的上下间隔.
     *
     * @param topMarginInDp
     * @param bottomMarginInDp
     * @return ViewGroup.LayoutParams 已设置到 view 上的 LayoutParams
     */
    public static ViewGroup.LayoutParams setMargins(View view, int topMarginInDp, int bottomMarginInDp) {
        // The two leading zeros passed to the proxy stand for the left and right margins.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, 0, 0, topMarginInDp, bottomMarginInDp}, null, redirect, true, 28148, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, ViewGroup.LayoutParams.class);
        if (result.isSupported) {
            return (ViewGroup.LayoutParams) result.result;
        }

        // A null view returns null without touching any params.
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams p;
        // Reuses the view's params when they already carry margins; otherwise the new
        // MarginLayoutParams copy only width and height, with all margins starting at 0.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            p = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            p = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        // The top and bottom values are converted from dp to pixels. Existing left and
        // right margins are kept.
        p.setMargins(p.leftMargin, dpToPx(view.getContext(), topMarginInDp), p.rightMargin, dpToPx(view.getContext(), bottomMarginInDp));
        // Setting the params back on the view applies the new margins.
        view.setLayoutParams(p);
        return p;
    }

    /**
     * 构建评论的名称部分加粗着色的文本.
     */
    public static SpannableString buildNameSpan(CommentItem cmt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cmt}, null, redirect, true, 28149, new Class[]{CommentItem.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }

        SpannableString sp = null;
        // Without a reply name, e.g. authorName "ab" and content "hi", the text is "ab：hi" and
        // endpos is 2, so only "ab" is styled.
        int endpos = 0;
        // authorName must not be null because its length is read. For authorName "ab" and
        // replyName "cde", the text starts "ab@cde：" and endpos is 2 + 1 + 3 = 6, covering
        // "ab@cde".
        if (CommonUtils.isEmpty(cmt.replyName)) {
            sp = new SpannableString(cmt.authorName + ("\uff1a") + cmt.content);
            endpos = cmt.authorName.length();
        } else {
            sp = new SpannableString(cmt.authorName + ("@") + cmt.replyName + "\uff1a" + cmt.content);
            endpos = cmt.authorName.length() + 1 + cmt.replyName.length();
        }
        // Spans cover [0, endpos), so the colon and the content keep the default style;
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge out of the span.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#323232")), 0, endpos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, endpos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
}
