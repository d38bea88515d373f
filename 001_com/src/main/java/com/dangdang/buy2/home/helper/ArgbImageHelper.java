/*
 * Builds image-request options that force ARGB_8888 bitmap decoding, used by the home tiles when
 * they load a full-size image.
 */
package com.dangdang.buy2.home.helper;

import android.os.Build;

import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 设置argb图片解码
 */
public final class ArgbImageHelper {

    public static ChangeQuickRedirect quickRedirect;

    public static RequestBuilder getArgbOptions() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, quickRedirect, true, 11795, new Class[]{}, RequestBuilder.class);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Only API 24 and later get options; on older versions this returns null, and callers pass
        // that null straight to loadWithOptions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RequestBuilder options = RequestBuilder.create().config(RequestBuilder.BitmapConfig.ARGB_8888);
            return options;
        }
        return null;
    }
}
