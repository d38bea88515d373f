package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OrderDetailUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result replaces the rest of the
        // method.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27557, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean orderFlag = KvStore.getInstance().getBoolean("order_detail_ab");
        if (orderFlag){
            // The emptiness check only applies inside the flag branch. With the flag off, even a
            // null link is returned as is.
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (url.startsWith("order://"))
            {
                url = url.replace("order://", "orderdetailnewly://");
            }
        }

        return url;
    }

    public OrderDetailUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
