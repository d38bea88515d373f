/*
 * Tells whether a shake comes less than 800 ms after the previous call, so callers can ignore
 * bursts of shake events.
 */
package com.dangdang.shakedebug;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShakeThrottle {
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 避免频繁触发摇晃事件
     */
    private static long lastTimeMillis ;

    public static boolean isRapidShake(){
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38409, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long retval = currentTimeMillis - lastTimeMillis;
        // Every call stores its own time, including calls that count as rapid, so shakes arriving
        // 500 ms apart keep returning true for as long as they continue.
        lastTimeMillis = currentTimeMillis;
        // The first call measures against 0 and so returns false. A clock that moves backwards
        // gives a gap of zero or less, which also returns false.
        return retval > 0 && retval < 800;
    }


}
