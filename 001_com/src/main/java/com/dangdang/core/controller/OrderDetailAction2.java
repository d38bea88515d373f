/*
 * Builds the web address for an order page and returns it as extras. createExtras takes a base
 * from the reverse url switch, or a host-based default when that switch is empty. It then adds a
 * detail path with the query's orderid, an optional item_id parameter and the common parameters.
 * The Bundle holds this address, the route's own url and a flag to show the title. Unlike the
 * sibling web routes, it logs no event.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlBuilder;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Builds the order detail web page url from orderid and item_id.
 */
public final class OrderDetailAction2 extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final String query;
    final Context context;

    OrderDetailAction2(PagerTransferAction action, Context ctx, String uriParams, String query, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.query = query;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23774, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        StringBuffer sb = new StringBuffer(288);
        Map<String, String> map = UrlUtils.parseParams(query);
        // An empty switch value picks the host-based default, and any other value becomes the
        // whole prefix; for example, a switch of S and orderid 12 gives S/detail/12? before the
        // parameters.
        if (CommonUtils.isEmptyString(AppSwitches.getUrlReverse())) {
            sb = UrlBuilder.appendHost(sb, "/mdd/vuereverse", context);
        } else {
            sb.append(AppSwitches.getUrlReverse());
        }
        sb.append("/detail/" + map.get("orderid") + "?");
        sb = UrlBuilder.appendParam(sb, (CommonUtils.isEmptyString(map.get("item_id")) ? "" : "item_id=" + map.get("item_id")), true);
        sb = UrlBuilder.appendCommonParams(sb, context);
        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", super.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }
}
