/*
 * Builds RequestBuilder options for portrait images that use one default portrait drawable as
 * fallback, placeholder and error image. Each call returns a new builder, so a caller can change
 * it without affecting other callers.
 */
package com.dangdang.image.transform;

import com.dangdang.core.lib.R;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DefaultPortraitOptions {
    public static ChangeQuickRedirect patchRedirect;

    public static RequestBuilder getPortraitOptions() {
        // A supported PatchProxy result replaces the built options.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 33983, new Class[0], RequestBuilder.class);
        if (result.isSupported) {
            return (RequestBuilder) result.result;
        }
        return new RequestBuilder()
                .setFallback(R.drawable.ic_dd_default_portrait)
                .setPlaceholderRes(R.drawable.ic_dd_default_portrait)
                .setError(R.drawable.ic_dd_default_portrait);
    }
}
