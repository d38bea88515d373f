/*
 * Reports the top inset as the status bar height from StatusBarUtils2 on Android 5.0 (API 21) and
 * newer, and as 0 on older releases. An installed Robust patch can supply the value instead.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.os.Build;

import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatusBarHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static int getTopInset(Context ctx) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ctx}, null, patchRedirect, true, 14098, new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return StatusBarUtils2.getStatusBarHeight(ctx);
        }
        return 0;
    }
}
