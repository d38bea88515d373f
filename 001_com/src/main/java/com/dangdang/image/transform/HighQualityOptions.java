/*
 * Supplies RequestBuilder options that ask for the ARGB_8888 format instead of the RGB_565 default
 * set in DDAppGlideModule. Below API level N it returns null, which loadWithOptions and
 * loadWithOptionsAndListener treat as having no options.
 */
package com.dangdang.image.transform;

import android.os.Build;

import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class HighQualityOptions extends RequestBuilder {
    public static ChangeQuickRedirect patchRedirect;

    public static RequestBuilder getArgbOptions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33982, new Class[0], RequestBuilder.class);
        if (result.isSupported) {
            return (RequestBuilder) result.result;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return RequestBuilder.create().setFormatConfig(BitmapConfig.ARGB_8888);
        }
        return null;
    }
}
