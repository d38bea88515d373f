/*
 * Records event 7760 and passes shop parameters on under camel-case names. The logged page id
 * comes from the query's page_id when that parses as an integer, otherwise from the pageId
 * argument. The "data" value is URL-decoded before it is stored, and "data" and "roomId" appear
 * only when non-empty. It answers true for requiresLogin. PatchProxy may short-circuit the call
 * first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

/**
 * Records event 7760 (under the query's page id if it has one) and passes the shop
 * parameters of the query on as extras.
 */
public final class ShopDetailAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final String query;
    final Context context;

    /**
     * Argument order differs from most siblings: the query comes fourth and the logging context
     * fifth.
     */
    ShopDetailAction(PagerTransferAction view, Context target, String url, String query, Context context) {
        super(target, url);
        this.transferAction = view;
        this.query = query;
        this.context = context;
    }

    @Override
    public Bundle createExtras(String route, String context, int pageId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, context, pageId, source}, this, redirector, false, 23868, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Map<String, String> map = UrlUtils.parseParams(this.query);
        int page_id = pageId;
        // For page_id "12", the log uses 12. For "abc", Integer.valueOf throws, the exception is
        // swallowed, and the argument pageId stays.
        if (map.containsKey("page_id")) {
            try {
                page_id = Integer.valueOf(map.get("page_id"));
            } catch (Exception e) {
            }
        }
        // Logging uses the resolved page_id, and the String parameter context is logged last. The
        // field this.context is the Context.
        DebugLog.logEventDetailed(this.context, page_id, 7760, this.query, source, 0, route, context);
        Bundle bundle = new Bundle();
        // Query keys are renamed for the bundle: shop_id becomes shopId and dd_shop_id becomes
        // ddShopId, unlike the snake-case extras of the plain shop bundle route.
        if (map.containsKey("shop_id")) {
            bundle.putString("shopId", map.get("shop_id"));
        }
        if (map.containsKey("dd_shop_id")) {
            bundle.putString("ddShopId", map.get("dd_shop_id"));
        }
        // Written unconditionally, so a missing source_page, source_content or shop_type becomes a
        // null value.
        bundle.putString("sourcePage", map.get("source_page"));
        bundle.putString("sourceContent", map.get("source_content"));
        bundle.putString("shopType", map.get("shop_type"));
        // TextUtils.isEmpty covers both null and "", so an empty data value is not stored.
        if (!TextUtils.isEmpty(map.get("data"))) {
            bundle.putString("data", URLDecoder.decode(map.get("data")));
        }
        if (!TextUtils.isEmpty(map.get("room_id"))) {
            bundle.putString("roomId", map.get("room_id"));
        }
        return bundle;
    }

    /**
     * Returns a constant true.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}
