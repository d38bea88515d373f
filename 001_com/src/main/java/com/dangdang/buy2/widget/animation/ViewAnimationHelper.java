/*
 * Static helpers used for view transitions. Two of them read a view's on-screen left and top from
 * its global visible rectangle, with the top shifted up by the status bar height. A third builds
 * an alpha fade that keeps its final value. createOriginBundle packs the position and size from
 * the first two, plus an image URL, into a Bundle. Every method first offers the call to
 * PatchProxy with the shared changeQuickRedirect, and returns the redirected result when it
 * reports the call as supported.
 */
package com.dangdang.buy2.widget.animation;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 动画工具类
 */
public final class ViewAnimationHelper {

    /**
     * Redirect handed to every PatchProxy.proxy call in this class; the method bodies below each
     * check run only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gets the global left.
     *
     * @param view the view
     * @return the global left
     */
    public static int getGlobalLeft(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 27056, new Class[]{View.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.left;
    }

    /**
     * Gets the global top.
     *
     * @param view the view
     * @return the global top
     */
    public static int getGlobalTop(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 27057, new Class[]{View.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Shifts the top up by the status bar height: a visible top of 300 px with a 75 px status
        // bar yields 225.
        return rect.top - StatusBarUtils2.getStatusBarHeight(view.getContext());
    }

    /**
     * Create fade animation.
     *
     * @param duration the duration
     * @param startAlpha the start alpha
     * @param endAlpha the end alpha
     * @return the Animation
     */
    public static Animation createFadeAnimation(int duration, float startAlpha, float endAlpha) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{duration, startAlpha, endAlpha}, null, changeQuickRedirect, true, 27059, new Class[]{Integer.TYPE, Float.TYPE, Float.TYPE}, Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        Animation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(duration);
        // Keeps the end alpha after the animation finishes, so a fade from 1 to 0 leaves the view
        // transparent instead of snapping back.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 创建记录View初始位置、尺寸和图片地址的Bundle
     *
     * @param view the view
     * @param productImgUrl the image url
     * @return the bundle
     */
    public static Bundle createOriginBundle(@NonNull View view, String productImgUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, productImgUrl}, null, changeQuickRedirect, true, 27060, new Class[]{View.class, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        // All values are read at call time, so before layout the width and height stored here read
        // 0.
        bundle.putInt("ORIG_X", getGlobalLeft(view));
        bundle.putInt("ORIG_Y", getGlobalTop(view));
        bundle.putInt("ORIG_WIDTH", view.getWidth());
        bundle.putInt("ORIG_HEIGHT", view.getHeight());
        bundle.putString("productImgUrl", productImgUrl);
        return bundle;
    }

}
