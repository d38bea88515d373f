/*
 * Builds a fresh RequestBuilder on each call, with the BannerRes default image as fallback, error
 * and placeholder, for passing to the GlideImageLoader options methods.
 */
package com.dangdang.image.options;

import com.dangdang.core.res.BannerRes;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DefaultOptions {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static RequestBuilder create(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 29212, new Class[0], RequestBuilder.class);
        if (result.isSupported) {
            return (RequestBuilder) result.result;
        }
        RequestBuilder requestBuilder = new RequestBuilder();
        // All three setters get the same resource id, and each returns the builder, so the end of
        // the chain can be returned directly.
        return requestBuilder
                .setFallback(BannerRes.ResourceIds.defaultImage)
                .setError(BannerRes.ResourceIds.defaultImage)
                .setPlaceholderRes(BannerRes.ResourceIds.defaultImage);
    }
}
