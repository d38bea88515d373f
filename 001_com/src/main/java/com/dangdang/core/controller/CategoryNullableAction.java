/*
 * Route that logs a detailed event and then returns the cid1 and cid2 values parsed from its url,
 * with no extra flag. The category routes that build their bundle first never return null, but
 * this createExtras returns null when the url holds no '='. Callers must therefore accept a null
 * extras bundle.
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

public final class CategoryNullableAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    CategoryNullableAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String currentId, String currentId2, int pageid, String subjectid) {
        // When a hot patch covers this method, PatchProxy supplies the bundle and nothing below
        // runs, including the log call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentId, currentId2, pageid, subjectid}, this, changeQuickRedirect, false, 23712, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageid, 6893, this.trackingKey, subjectid, 0, currentId);
        final Bundle bundle = null;
        // A url with no '=' has no parameters to read, so the null bundle is returned rather than
        // an empty one.
        if (!this.url.contains("=")) {
            return bundle;
        }
        final Map<String, String> map = UrlUtils.parseParams(this.url);
        // Example: for a url carrying cid1=5 and no cid2, the bundle holds cid1 as 5 and cid2 as
        // null.
        final Bundle extras = new Bundle();
        extras.putString("cid1", map.get("cid1"));
        extras.putString("cid2", map.get("cid2"));
        return extras;
    }

}
