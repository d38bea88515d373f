package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchUrlRewriter implements UrlResolver
{

    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result replaces the rest of the
        // method.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27544, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (KvStore.getInstance().getBoolean("search_ab")){
            // There is no emptiness check, so url must be non-null once the flag is on. The two
            // prefixes are distinct, so at most one rewrite applies.
            if (url.startsWith("search://"))
            {
                url = url.replace("search://", "legendsearch://");
            } else if (url.startsWith("category://"))
            {
                url = url.replace("category://", "legendcategory://");
            }
        }

        return url;
    }

    public SearchUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
