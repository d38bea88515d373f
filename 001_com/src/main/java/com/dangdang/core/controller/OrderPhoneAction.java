/*
 * Decodes the stored query string and places the order id and phone number from it into a Bundle
 * for the receiving page.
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

public final class OrderPhoneAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final String urlParams;

    OrderPhoneAction(PagerTransferAction action, Context context, String url, String urlParams) {
        super(context, url);
        this.action = action;
        this.urlParams = urlParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 28001,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            // A patch result from PatchProxy replaces the body.
            return (Bundle) proxyResult.result;
        }
        // Percent escapes are decoded before the string is split, so orderid%3D5%26phone%3D1
        // yields both keys.
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(URLDecoder.decode(this.urlParams));
        Bundle bundle = new Bundle();
        // The key is orderId here, while CancelOrderAction writes ORDER_ID. A key absent from the
        // query is stored as null.
        bundle.putString("orderId", parseParams.get("orderid"));
        bundle.putString("phone", parseParams.get("phone"));
        return bundle;
    }
}
