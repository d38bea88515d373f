/*
 * Turns the encoded query string stored at construction into a Bundle holding an order id, product
 * info and a cancel reason under the key names the receiving page reads.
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

public final class CancelOrderAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final String urlParams;

    CancelOrderAction(PagerTransferAction action, Context context, String url, String urlParams) {
        super(context, url);
        this.action = action;
        this.urlParams = urlParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27998,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        // When PatchProxy reports the call as handled by a patch, its result is returned and the
        // parsing below does not run.
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The whole string is decoded before it is split. For example, orderid%3D42 becomes
        // orderid=42 and yields ORDER_ID 42; an encoded %26 inside a value would become a
        // separator after decoding.
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(URLDecoder.decode(this.urlParams));
        Bundle bundle = new Bundle();
        // Keys are renamed for the receiver, and any key absent from the query is stored as null.
        bundle.putString("ORDER_ID", parseParams.get("orderid"));
        bundle.putString("productinfo", parseParams.get("productinfo"));
        bundle.putString("cancelreason", parseParams.get("cancelreason"));
        return bundle;
    }
}
