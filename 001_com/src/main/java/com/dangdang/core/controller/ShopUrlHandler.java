/*
 * Moves shop-type links to their new schemes. resolveUrl returns empty links and links containing
 * "isold=true" unchanged and hands the rest to resolveNewShopUrl. That method checks four prefixes
 * in order, each guarded by a KvStore flag that defaults to true, and rewrites the first match.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopUrlHandler implements UrlResolver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23297, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // TextUtils.isEmpty covers both null and "" and runs before indexOf, so a null url is
        // returned rather than throwing.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // links marked isold=true keep their old scheme
        if (url.indexOf("isold=true") >= 0) {
            return url;
        } else {
            return resolveNewShopUrl(context, url);
        }
    }

    /**
     * This is reached only after the empty and isold checks in resolveUrl, so url is non-null
     * here.
     */
    private String resolveNewShopUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23298, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (url.startsWith("shop://") && KvStore.getInstance().getBoolean("is_new_shop", true)) {
            return url.replace("shop://", "shop_new://");
        }
        if (url.startsWith("ddshop://") && KvStore.getInstance().getBoolean("is_new_dd_shop", true)) {
            return url.replace("ddshop://", "ddshop_new://");
        }
        // Both activity prefixes share the is_new_shop flag with plain shop links, while ddshop
        // has its own flag.
        if (url.startsWith("shop_activity://") && KvStore.getInstance().getBoolean("is_new_shop", true)) {
            return url.replace("shop_activity://", "shop_activity_new://");
        }
        if (url.startsWith("shopactivity://") && KvStore.getInstance().getBoolean("is_new_shop", true)) {
            return url.replace("shopactivity://", "shopactivity_new://");
        }
        return url;
    }
}
