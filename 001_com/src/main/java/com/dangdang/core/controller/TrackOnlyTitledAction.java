/*
 * Route that logs a detailed event with the stored tracking key and both caller ids, supplies no
 * extras, and reports that a login is required. createExtras lets a PatchProxy hot patch answer
 * first and otherwise returns null after logging.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackOnlyTitledAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String trackingKey;

    TrackOnlyTitledAction(final PagerTransferAction transferAction, final Context context, final String url, final Context context2, final String trackingKey) {
        super(context, url);
        this.transferAction = transferAction;
        this.context = context2;
        this.trackingKey = trackingKey;
    }

    @Override
    public final Bundle createExtras(String currentId, String currentId2, int pageid, String subjectid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{currentId, currentId2, pageid, subjectid}, this, changeQuickRedirect, false, 23719, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // Both caller ids are logged, first then second, after the subject id and the constant 0.
        DebugLog.logEventDetailed(this.context, pageid, 4067, this.trackingKey, subjectid, 0, currentId, currentId2);
        return null;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }

}
