package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // A supported patch in patchRedirect replaces the whole method, including the checks
        // below.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27554, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // The text may appear anywhere in the link, and it keeps the old scheme whatever the flags
        // say.
        if(url.indexOf("isold=true")>=0){
            return url;
        }
        // 新版店铺地址替换，可单独打补丁
        PatchProxyResult shopResult = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27555, new Class[] { Context.class, String.class }, String.class);
        if (shopResult.isSupported) {
            return (String) shopResult.result;
        }
        if (url.startsWith("shop://") && KvStore.getInstance().getBoolean("is_new_shop", true))
        {
            url = url.replace("shop://", "shop_new://");
        } else if(url.startsWith("ddshop://") && KvStore.getInstance().getBoolean("is_new_dd_shop", true)){
            url = url.replace("ddshop://", "ddshop_new://");
        } else if(url.startsWith("shop_activity://") && KvStore.getInstance().getBoolean("is_new_shop", true))
        {
            url = url.replace("shop_activity://", "shop_activity_new://");
        } else if(url.startsWith("shopactivity://") && KvStore.getInstance().getBoolean("is_new_shop", true))
        {
            url = url.replace("shopactivity://", "shopactivity_new://");
        }
        return url;
    }

    public ShopUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
