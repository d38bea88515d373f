/*
 * Static helpers that measure where a view sits on screen, build a timed fade, and pack a source
 * view's bounds plus an image URL into a Bundle for a transition. Positions come from
 * getGlobalVisibleRect, so they describe only the visible part of the view, and Y is shifted up by
 * the status bar height. Each method first asks PatchProxy and returns a patch's result when one
 * is supported.
 */
package com.dangdang.buy2.widget.transition;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 获取View的位置和透明度动画的辅助类
 */
public final class ViewPositionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getGlobalX(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22892, new Class[]{View.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The boolean from getGlobalVisibleRect is ignored, so a view with no visible area still
        // returns whatever the rect was given.
        Rect outRect = new Rect();
        view.getGlobalVisibleRect(outRect);
        return outRect.left;
    }

    public static int getGlobalY(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22893, new Class[]{View.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Rect outRect = new Rect();
        view.getGlobalVisibleRect(outRect);
        // E.g. a visible top of 300 px with a 72 px status bar gives 228.
        return outRect.top - StatusBarUtil.getStatusBarHeight(view.getContext());
    }

    public static Animation createAlphaAnimation(int duration, float startAlpha, float endAlpha) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{duration, startAlpha, endAlpha}, null, changeQuickRedirect, true, 22895, new Class[]{Integer.TYPE, Float.TYPE, Float.TYPE}, Animation.class);
        if (proxy.isSupported) {
            return (Animation) proxy.result;
        }
        Animation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration((long) duration);
        // Fill-after keeps the end alpha once the animation finishes, so a fade to 0 leaves the
        // view invisible.
        animation.setFillAfter(true);
        return animation;
    }

    public static Bundle createTransitionArgs(@NonNull View sourceView, String productImgUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceView, productImgUrl}, null, changeQuickRedirect, true, 22896, new Class[]{View.class, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // These keys are the contract with the receiving screen, which must read the same strings.
        // X and Y match the start point ViewBoundsAnimation captures, while width and height are
        // the full view size, not the visible part.
        bundle.putInt("ORIG_X", getGlobalX(sourceView));
        bundle.putInt("ORIG_Y", getGlobalY(sourceView));
        bundle.putInt("ORIG_WIDTH", sourceView.getWidth());
        bundle.putInt("ORIG_HEIGHT", sourceView.getHeight());
        bundle.putString("productImgUrl", productImgUrl);
        return bundle;
    }
}
