package com.dangdang.core.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OrderCommentUrlHandler implements UrlResolver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23295, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // There is no empty or null check, so url must be non-null or startsWith throws
        // NullPointerException; replace swaps every occurrence, not just the prefix.
        if (url.startsWith("ordercomment://")) {
            return url.replace("ordercomment://", "commitcomment://");
        }
        return url;
    }
}
