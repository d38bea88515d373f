/*
 * Decodes the stored query string, parses it into a map, and copies product, order and shop fields
 * into a Bundle. Two of the fields are converted to ints, so the query must carry numeric values
 * for them or the build fails.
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

public final class CommentProductAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final String urlParams;

    CommentProductAction(PagerTransferAction action, Context context, String url, String urlParams) {
        super(context, url);
        this.action = action;
        this.urlParams = urlParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27997,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        // A patch result from PatchProxy takes the place of everything below.
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Decoding comes before parsing, so main_product_id%3D7 parses as main_product_id=7.
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(URLDecoder.decode(this.urlParams));
        Bundle bundle = new Bundle();
        // Integer.parseInt throws NumberFormatException when category_type or comment_status is
        // missing or not a whole number; comment_status=2 stores the int 2.
        bundle.putInt("product_type", Integer.parseInt(parseParams.get("category_type")));
        bundle.putInt("comment_status", Integer.parseInt(parseParams.get("comment_status")));
        // The remaining values are copied as strings under new names, such as pid to product_id
        // and shop_id to shopId, and a missing key yields null.
        bundle.putString("product_id", parseParams.get("pid"));
        bundle.putString("main_product_id", parseParams.get("main_product_id"));
        bundle.putString("orderId", parseParams.get("orderid"));
        bundle.putString("product_category", parseParams.get("product_category"));
        bundle.putString("order_creation_date", parseParams.get("order_creation_date"));
        bundle.putString("shopId", parseParams.get("shop_id"));
        bundle.putString("productinfo", parseParams.get("productinfo"));
        return bundle;
    }
}
