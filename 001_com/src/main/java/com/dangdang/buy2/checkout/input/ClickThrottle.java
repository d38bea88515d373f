/*
 * Throttles clicks across the whole app. isClickAllowed accepts a call only if at least 1000 ms
 * have passed since the last accepted call, and keeps that time in one static field that every
 * caller shares.
 */
package com.dangdang.buy2.checkout.input;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ClickThrottle {
    private static long lastClickTime;
    public static ChangeQuickRedirect changeQuickRedirect;

    // Allows at most one click per second.
    public static boolean isClickAllowed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8905, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Rejected calls leave lastClickTime unchanged, so clicks at t, t+600 and t+1100 ms return
        // true, false, true.
        if (currentTimeMillis - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = currentTimeMillis;
        return true;
    }
}
