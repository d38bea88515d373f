/*
 * Translates a product list route into extras. createExtras parses the query given at
 * construction, copies pid, type, orderby and orderbytype into a Bundle under renamed keys, then
 * logs an event and returns the Bundle. Of the arguments, only pageId, currentPage and type are
 * used, and only by the log call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductListAction2 extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final String query;
    final Context context;

    ProductListAction2(PagerTransferAction action, Context ctx, String uriParams, String query, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.query = query;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23776, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }

        Map<String, String> map = UrlUtils.parseParams(query);
        Bundle bundle = new Bundle();

        // Query keys and Bundle keys differ: pid becomes spu_id and orderby becomes order_by.
        // Missing keys are stored as null.
        bundle.putString("spu_id", map.get("pid"));
        bundle.putString("type", map.get("type"));
        bundle.putString("order_by", map.get("orderby"));
        bundle.putString("order_by_type", map.get("orderbytype"));
        // Logs with an empty url instead of the route's url, after the Bundle is filled.
        DebugLog.logEventDetailed(context, pageId, 6401, "", currentPage, 0, type);
        return bundle;
    }
}
