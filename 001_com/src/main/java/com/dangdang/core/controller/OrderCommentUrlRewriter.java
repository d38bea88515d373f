package com.dangdang.core.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OrderCommentUrlRewriter implements UrlResolver
{

    @Override
    public final String resolveUrl(Context context, String url)
    {
        // A supported patch in patchRedirect returns its own result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27552, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // url must be non-null here, since startsWith is called on it directly.
        if (url.startsWith("ordercomment://")){
                url = url.replace("ordercomment://", "commitcomment://");
        }
        return url;
    }

    public static ChangeQuickRedirect patchRedirect;
}
