/*
 * Produces extras for a tracked shop route. Unless a Robust patch supplies the Bundle,
 * createExtras logs trackingCode, data, param and extra against storeId. It then returns a Bundle
 * whose single entry "action" is the route URL, with nothing parsed out of it.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopTrackingAction extends Route
{
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction pagerTransferAction;
    final Context appContext;
    /**
     * Code passed with each logged event. It is assigned once and never changed.
     */
    final String trackingCode;

    ShopTrackingAction(final PagerTransferAction action,
                       final Context             context,
                       final String              url,
                       final Context             appContext,
                       final String              trackingCode) {
        super(context, url);
        this.pagerTransferAction = action;
        this.appContext = appContext;
        this.trackingCode = trackingCode;
    }

    @Override
    public final Bundle createExtras(final String param,
                                     final String extra,
                                     final int storeId,
                                     final String data) {
        // A patched implementation, if registered, is returned directly, and both the event and
        // the bundle below are skipped.
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { param, extra, new Integer(storeId), data }, this, ShopTrackingAction.patchRedirect, false, 23939, new Class[] { String.class, String.class, Integer.TYPE, String.class }, Bundle.class);
        if (!result.isSupported)
        {
            DebugLog.logEventDetailed(this.appContext, storeId, 4184, this.trackingCode, data, 0, param, extra);
            final Bundle bundle = new Bundle();
            bundle.putString("action", this.url);
            return bundle;
        }
        return (Bundle)result.result;
    }
}
