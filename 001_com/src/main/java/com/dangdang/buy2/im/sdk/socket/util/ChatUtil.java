/*
 * Static helpers for the socket chat layer. They check network availability, produce a timestamp
 * adjusted by a stored time offset, and clear the shared Session's connection info. Each method
 * first gives a registered hot patch the chance to return its own result.
 */
package com.dangdang.buy2.im.sdk.socket.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isNetworkConnected(Context context) {
        boolean isAvailable;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 15312, new Class[]{Context.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null context, or no active network, yields false. Otherwise the active network's
        // isAvailable flag is returned, which reports whether connectivity is possible rather than
        // whether a connection is established.
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                isAvailable = activeNetworkInfo.isAvailable();
                return isAvailable;
            }
        }
        isAvailable = false;
        return isAvailable;
    }

    /**
     * Example: with a stored offset of 3, the result is the current epoch milliseconds minus 3000;
     * a negative offset moves the timestamp forward.
     */
    public static long newTimeStamp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 15313, new Class[]{Context.class}, Long.TYPE);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // the stored offset is in seconds
        return System.currentTimeMillis() - (StringUtils.getTimeOffset(context) * 1000);
    }

    public static void clear() {
        if (!PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 15314, new Class[0], Void.TYPE).isSupported) {
            Session.getInstance().clearConnectInfo();
        }
    }
}
