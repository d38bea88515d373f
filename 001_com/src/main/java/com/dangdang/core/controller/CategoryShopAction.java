/*
 * Route whose extras carry the cid1 and cid2 values parsed from its url, plus an isShop flag set
 * to true. createExtras lets a PatchProxy hot patch answer first. Otherwise it logs a detailed
 * event and then builds the bundle.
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

public final class CategoryShopAction extends Route {

    /**
     * Static hook that PatchProxy is given on each createExtras call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    CategoryShopAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackingKey, currentId, pageid, subjectid}, this, changeQuickRedirect, false, 23715, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The stored tracking key and the caller's first argument both reach the log, in the
        // fourth and last slots.
        DebugLog.logEventDetailed(this.context, pageid, 6895, this.trackingKey, subjectid, 0, trackingKey);
        final Bundle bundle = new Bundle();
        // Without '=' in the url the cid keys are left out, but isShop is still set. The unpatched
        // result is therefore never null.
        if (this.url.contains("=")) {
            final Map<String, String> map = UrlUtils.parseParams(this.url);
            bundle.putString("cid1", map.get("cid1"));
            bundle.putString("cid2", map.get("cid2"));
        }
        bundle.putBoolean("isShop", true);
        return bundle;
    }

}
