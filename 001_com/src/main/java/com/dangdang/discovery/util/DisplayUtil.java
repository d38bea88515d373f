/*
 * Offers two static display helpers: one fetches the default display from a context's window
 * manager, and the other turns dp into pixels through DensityUtils.
 */
package com.dangdang.discovery.util;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DisplayUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Display getDisplay(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 28564, new Class[]{Context.class}, Display.class);
        // Unless PatchProxy handles the call, the context's window service is cast to
        // WindowManager, so the context must offer that service.
        return proxy.isSupported ? (Display) proxy.result : ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /** Converts dp to whole pixels with the display density of the given context. */
    public static int dip2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }
}
