/*
 * Parses a product deal packed into the inherited url as seven '&'-separated values after the
 * first '=' and returns them as named extras. The click is logged only on success, and the logged
 * source is rebuilt from the key and the first value. A url without '=', or with nothing after it,
 * calls markIntentOnly. A field count other than seven returns null without that call.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProductDealRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final PagerTransferAction transferAction;

    /**
     * context2 goes to the base route, and context is kept for logging.
     */
    ProductDealRoute(PagerTransferAction pagerTransferAction, Context context2, String actionName, Context context) {
        super(context2, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        Bundle query;
        String[] parts;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23950, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        if (!this.url.contains("=")) {
            markIntentOnly();
        } else {
            parts = this.url.split("=");
            if (parts.length < 2) {
                markIntentOnly();
            } else {
                // For 'deal=P&T&I&9&N&10&8' the fields are P, T, I, 9, N, 10, 8 in that order. A
                // '&' inside a value shifts the fields, and a second '=' cuts the segment short.
                String[] productDeal = parts[1].split("&");
                // Empty middle fields still count, as 'a&&c' splits into three. A trailing empty
                // field is dropped by split and fails the count.
                if (productDeal.length != 7) {
                    return null;
                }
                Bundle result = new Bundle();
                result.putString("PID", productDeal[0]);
                result.putString("title", productDeal[1]);
                result.putString("img_url", productDeal[2]);
                result.putString("product_id", productDeal[3]);
                result.putString("product_name", productDeal[4]);
                result.putString("original_price", productDeal[5]);
                result.putString("sale_price", productDeal[6]);
                // Only the key and the first field are logged, for example 'deal=P', not the whole
                // packed value.
                DebugLog.logEventDetailed(this.context, referPageId, 5004, parts[0] + "=" + productDeal[0], nextShadowUrl, 0, sourceText, nextActionText);
                return result;
            }
            // Reached after markIntentOnly when the url has '=' but nothing after it.
            query = null;
            return query;
        }
        // Reached after markIntentOnly when the url contains no '=' at all.
        query = null;
        return query;
    }
}
