/*
 * Hands out the interpolators for the app's animations. Two patchable getters each build a new
 * AccelerateDecelerateInterpolator, unless the PatchProxy hook reports isSupported, in which case
 * its result is cast and returned. The other methods are aliases: the show, up and default names
 * route to getInterpolator, and the hide and down names route to getAlternateInterpolator. A patch
 * on either getter therefore changes its whole group.
 */
package com.dangdang.utils;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AnimationInterpolators {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each unpatched call returns a new instance, so callers never share interpolator state.
     */
    public static TimeInterpolator getInterpolator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33269, new Class[0], TimeInterpolator.class);
        return !result.isSupported ? new AccelerateDecelerateInterpolator() : (TimeInterpolator) result.result;
    }

    /**
     * Unpatched, it gives the same curve as getInterpolator, but it has its own hook id, 33270, so
     * the hide and down group can be changed apart from the show group.
     */
    public static TimeInterpolator getAlternateInterpolator() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 33270, new Class[0], TimeInterpolator.class);
        return !result.isSupported ? new AccelerateDecelerateInterpolator() : (TimeInterpolator) result.result;
    }

    /** For showing or moving up: getInterpolator(). */
    public static TimeInterpolator showInterpolator() {
        return getInterpolator();
    }

    public static TimeInterpolator getShowInterpolator() {
        return getInterpolator();
    }

    public static TimeInterpolator getUpInterpolator() {
        return getInterpolator();
    }

    public static TimeInterpolator getDefaultInterpolator() {
        return getInterpolator();
    }

    /** For hiding or moving down: getAlternateInterpolator(). */
    public static TimeInterpolator hideInterpolator() {
        return getAlternateInterpolator();
    }

    public static TimeInterpolator getHideInterpolator() {
        return getAlternateInterpolator();
    }

    public static TimeInterpolator getDownInterpolator() {
        return getAlternateInterpolator();
    }
}
