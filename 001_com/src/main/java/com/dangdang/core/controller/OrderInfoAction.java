/*
 * Builds extras for an order-related page from the query in key, accepting an alternate spelling
 * for three of the fields. isHandledLocally is overridden to return true. buildBundle logs event
 * 7750 and parses key. It fills type, product_id and order_id from a preferred name or its
 * fallback, then copies shop_id and main_product_id directly.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class OrderInfoAction extends BaseTransferAction {
    final PagerTransferAction pagerAction;

    /**
     * The fourth argument becomes the context2 field used for logging; the second goes only to
     * super.
     */
    OrderInfoAction(PagerTransferAction pagerAction, Context context2, String context2url, Context context, String _key) {
        super(context2, context2url);
        this.pagerAction = pagerAction;
        this.context2 = context;
        key = _key;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final boolean isHandledLocally() {
        return true;
    }

    @Override
    public final Bundle buildBundle(String url, String action, int page, String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, action, page, source}, this, redirect, false, 28058, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        AppLogger.logEvent(context2, page, 7750, key, source, 0, url, action);
        Map<String, String> params = SchemeUrlUtils.parseParams(key);
        Bundle data = new Bundle();
        // The preferred name wins when both are present: type=2&comment_status=1 gives type "2".
        // With neither key, no type extra is put at all.
        if (params.containsKey("type")) {
            data.putString("type", params.get("type"));
        } else if (params.containsKey("comment_status")) {
            data.putString("type", params.get("comment_status"));
        }
        if (params.containsKey("product_id")) {
            data.putString("product_id", params.get("product_id"));
        } else if (params.containsKey("pid")) {
            data.putString("product_id", params.get("pid"));
        }
        if (params.containsKey("order_id")) {
            data.putString("order_id", params.get("order_id"));
        } else if (params.containsKey("orderid")) {
            data.putString("order_id", params.get("orderid"));
        }
        // Unlike the three fields above, these two are put unconditionally, so a missing value
        // becomes a null extra.
        data.putString("shop_id", params.get("shop_id"));
        data.putString("main_product_id", params.get("main_product_id"));
        return data;
    }

    final Context context2;
    final String key;
}
