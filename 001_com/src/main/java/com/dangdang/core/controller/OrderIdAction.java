/*
 * Route that needs a login and passes on one extra: the order_id parameter of its url, stored
 * under OID. createExtras lets a PatchProxy hot patch answer first. Otherwise it logs a detailed
 * event that carries both caller ids, and then parses the url.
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

public final class OrderIdAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    OrderIdAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(final String currentId, final String currentId2, final int pageid, final String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentId, currentId2, pageid, subjectid}, this, changeQuickRedirect, false, 23711, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageid, 4010, this.trackingKey, subjectid, 0, currentId, currentId2);
        // There is no '=' check here. The url goes straight to parseParams, and the result is used
        // only if it is non-null and non-empty.
        final Map<String, String> params = UrlUtils.parseParams(this.url);
        if (params != null && !params.isEmpty()) {
            final Bundle bundle = new Bundle();
            // A parsed map without order_id still yields a bundle, with OID set to null.
            bundle.putString("OID", params.get("order_id"));
            return bundle;
        }
        // When parsing gave no parameters, the route supplies no extras at all.
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

}
