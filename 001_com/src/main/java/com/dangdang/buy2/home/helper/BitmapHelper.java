/*
 * Builds an image request preset to decode as ARGB_8888 on Android 7.0 (API 24) and newer. On
 * older releases it returns null, so callers must check before chaining. An installed Robust patch
 * can supply the result instead.
 */
package com.dangdang.buy2.home.helper;

import android.os.Build;

import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BitmapHelper {
    public static ChangeQuickRedirect patchRedirect;

    public static RequestBuilder createArgbBitmap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 14108, new Class[0], RequestBuilder.class);
        return proxyResult.isSupported ? (RequestBuilder) proxyResult.result : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? RequestBuilder.create().setFormatConfig(RequestBuilder.BitmapConfig.ARGB_8888) : null;
    }
}
