/*
 * Debug logging helper that writes to Logcat under the tag "test" with an "im zh " prefix.
 */
package com.dangdang.buy2.im.sdk.socket.util;

import android.text.TextUtils;
import android.util.Log;

import com.dangdang.utils.NetworkUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void printLog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, (Object) null, changeQuickRedirect, true, 15315, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is logged when NetworkUtils.debug is false or the message is null or empty.
        if (Boolean.valueOf(NetworkUtils.debug) && !TextUtils.isEmpty(msg)) {
            Log.d("test", "im zh " + msg);
        }
    }
}
