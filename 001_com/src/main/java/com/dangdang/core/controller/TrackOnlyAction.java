/*
 * Route that only records a detailed event and supplies no extras. createExtras lets a PatchProxy
 * hot patch answer first. Otherwise it logs the stored tracking key, the subject id and the
 * caller's first argument, then returns null, so a null extras bundle is normal for this route.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackOnlyAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    TrackOnlyAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String currentId, String currentId2, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentId, currentId2, pageid, subjectid}, this, changeQuickRedirect, false, 23713, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        DebugLog.logEventDetailed(this.context, pageid, 6896, this.trackingKey, subjectid, 0, currentId);
        // Every unpatched call returns null, so callers must handle a missing bundle.
        return null;
    }

}
