/*
 * Pulls an order id out of the stored link and returns it as refund_order_id, unless a patch in
 * changeQuickRedirect answers first.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class RefundAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final String link;

    RefundAction(PagerTransferAction pagertransferaction, Context context, String s, String s1)
    {
        super(context, s);
        action = pagertransferaction;
        link = s1;
    }

    @Override
    public final Bundle createExtras(String s, String s1, int i, String s2)
    {
        // Hands the call to an installed hot-fix patch, if any
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            s, s1, Integer.valueOf(i), s2
        }, this, changeQuickRedirect, false, 23781, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        // The whole link is URL-decoded before parsing, so an encoded query such as
        // "orderid%3D123" parses to orderid = "123". A value holding an encoded & or = is split at
        // those characters once decoded.
        Map<String, String> map = UrlUtils.parseParams(URLDecoder.decode(link));
        Bundle bundle = new Bundle();
        // A link without orderid stores null.
        bundle.putString("refund_order_id", map.get("orderid"));
        return bundle;
    }
}
