/*
 * Route whose extras are just the isFZ flag set to true, with nothing read from the url.
 * createExtras lets a PatchProxy hot patch answer first. Otherwise it logs a detailed event with
 * the stored tracking key and the caller's first argument, then returns the one-flag bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzOnlyAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    FzOnlyAction(final PagerTransferAction pagerTransferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String trackingKey, String currentId, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trackingKey, currentId, pageid, subjectid}, this, changeQuickRedirect, false, 23708, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageid, 6949, this.trackingKey, subjectid, 0, trackingKey);
        // A fresh bundle is built on each call, so callers get a non-null, one-entry bundle
        // whatever the url holds.
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isFZ", true);
        return bundle;
    }

}
