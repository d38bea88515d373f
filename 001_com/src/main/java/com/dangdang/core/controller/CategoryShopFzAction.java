/*
 * Route that combines the shop and FZ category variants. Its extras hold cid1 and cid2 from its
 * url together with both isShop and isFZ set to true. createExtras lets a PatchProxy hot patch
 * answer first; otherwise it logs a detailed event with the stored tracking key before building
 * the bundle.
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

public final class CategoryShopFzAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    CategoryShopFzAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String currentId, String currentId2, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentId, currentId2, pageid, subjectid}, this, changeQuickRedirect, false, 23710, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The first caller argument is the last logged value; the second argument is not used in
        // this method.
        DebugLog.logEventDetailed(this.context, pageid, 6948, this.trackingKey, subjectid, 0, currentId);
        final Bundle bundle = new Bundle();
        // Parsing is skipped for a url without '='. Both flags are still written, so every
        // unpatched call returns a non-null bundle.
        if (this.url.contains("=")) {
            final Map<String, String> map = UrlUtils.parseParams(this.url);
            bundle.putString("cid1", map.get("cid1"));
            bundle.putString("cid2", map.get("cid2"));
        }
        bundle.putBoolean("isShop", true);
        bundle.putBoolean("isFZ", true);
        return bundle;
    }

}
