/*
 * Route that reads cust_id and tab from the string passed as its last constructor argument and
 * returns them as extras, after logging a detailed event. It overrides requiresLogin to report
 * that no login is required.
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

public final class CustomerTabAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String params;

    CustomerTabAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        // The constructor's trackingKey argument is kept as params. It serves both as the logged
        // value and as the source of cust_id and tab.
        this.params = trackingKey;
    }

    @Override
    public final Bundle createExtras(String currentId, String currentId2, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentId, currentId2, pageid, subjectid}, this, changeQuickRedirect, false, 23721, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageid, 6907, this.params, subjectid, 0, currentId);
        final Bundle bundle = new Bundle();
        // Parsing needs at least one '='. If it is absent, or if parsing yields null, an empty
        // bundle is returned rather than null.
        if (this.params.contains("=")) {
            final Map<String, String> map = UrlUtils.parseParams(this.params);
            if (map != null) {
                bundle.putString("cust_id", map.get("cust_id"));
                bundle.putString("tab", map.get("tab"));
            }
        }
        return bundle;
    }

    @Override
    public final boolean requiresLogin() {
        return false;
    }

}
