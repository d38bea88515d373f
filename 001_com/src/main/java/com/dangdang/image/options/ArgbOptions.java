/*
 * Builds image options that request ARGB_8888 on API 24 and above. Callers must accept null, which
 * the four-argument GlideImageLoader.loadUrl and loadWithOptions treat as no options.
 */
package com.dangdang.image.options;

import android.os.Build;

import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 使用 ARGB_8888 配置的图片加载参数, 仅在 Android N 及以上返回
 */
public final class ArgbOptions extends RequestBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RequestBuilder createArgbOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29211, new Class[0], RequestBuilder.class);
        if (result.isSupported) {
            return (RequestBuilder) result.result;
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // Returns a plain RequestBuilder from create(), not an ArgbOptions instance.
            return RequestBuilder.create().setFormatConfig(BitmapConfig.ARGB_8888);
        }else {
            // On API 23, for example, null comes back and loadUrl(ctx, url, view, null) becomes
            // loadDefault.
            return null ;
        }
    }
}
