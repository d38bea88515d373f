/*
 * Decodes the stored query string and copies the order id, status code, shop id and product info
 * into a Bundle, along with an add-to-cart flag derived from one parameter.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class OrderStatusAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final String urlParams;

    OrderStatusAction(PagerTransferAction action, Context context, String url, String urlParams) {
        super(context, url);
        this.action = action;
        this.urlParams = urlParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27999,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            // A patch handling the call returns its own Bundle here.
            return (Bundle) proxyResult.result;
        }
        // Decoding precedes parsing, so escaped separators such as %26 split the query.
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(URLDecoder.decode(this.urlParams));
        Bundle bundle = new Bundle();
        // Keys are renamed for the receiver (statuscode to orderStatus, shop_id to shopid), and
        // missing ones become null.
        bundle.putString("ORDER_ID", parseParams.get("orderid"));
        bundle.putString("orderStatus", parseParams.get("statuscode"));
        bundle.putString("shopid", parseParams.get("shop_id"));
        bundle.putString("productinfo", parseParams.get("productinfo"));
        // The flag is true only for the exact text 1. An absent key or a value such as true gives
        // false, because equals is called on the literal and not on the possibly-null value.
        bundle.putBoolean("isAddCart", "1".equals(parseParams.get("is_add_cart")));
        return bundle;
    }
}
