/*
 * Sorts an error code string into four classes: -1 for null or empty, 0 for 499, 500, 523 or 524,
 * 1 for 501 or 520, and 2 for any other code, such as 404.
 */
package com.dangdang.buy2.index.home;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ErrorCodeClassifier {
    public static ChangeQuickRedirect patchRedirect;

    public static int classify(String errorCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorCode}, null, patchRedirect, true, 13527, new Class[]{String.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        if (TextUtils.isEmpty(errorCode)) {
            return -1;
        }
        if ("499".equals(errorCode) || "500".equals(errorCode) || "523".equals(errorCode) || "524".equals(errorCode)) {
            return 0;
        }
        return "501".equals(errorCode) || "520".equals(errorCode) ? 1 : 2;
    }
}
