package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchSchemeRewriter2 implements UrlResolver {
    public static ChangeQuickRedirect changeRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeRedirect, false, 23291, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The emptiness check must stay before startsWith.
        if (KvStore.getInstance().getBoolean("search_page_ver") && !CommonUtils.isEmptyString(url) && url.startsWith("index_search://")) {
            return url.replace("index_search://", "mastersearch://");
        }
        return url;
    }
}
