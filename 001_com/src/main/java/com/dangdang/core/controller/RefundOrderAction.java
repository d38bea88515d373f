/*
 * Decodes the stored query string and copies its order id into a Bundle under the refund order
 * key.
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

public final class RefundOrderAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final String urlParams;

    RefundOrderAction(PagerTransferAction action, Context context, String url, String urlParams) {
        super(context, url);
        this.action = action;
        this.urlParams = urlParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 28000,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        // When PatchProxy reports a patch, its result is returned and the lookup below is skipped.
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Decoding happens first, so orderid%3D77 parses as orderid=77 and refund_order_id becomes
        // 77.
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(URLDecoder.decode(this.urlParams));
        Bundle bundle = new Bundle();
        // An absent orderid is stored as null.
        bundle.putString("refund_order_id", parseParams.get("orderid"));
        return bundle;
    }
}
