/*
 * Logs a tracking event for the route and then passes the inherited url on under the "action" key.
 * createExtras sends the tab index, sourceUrl, the action string and both page ids to
 * DebugLog.logEventDetailed before it builds the Bundle.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Records the event and passes the link on as "action".
 */
public final class TrackEventActionTransferAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PagerTransferAction action;
    final Context context;
    final String sourceUrl;


    /**
     * The superclass gets the first context and scheme; the stored context2 and sourceUrl are what
     * the log call uses.
     */
    TrackEventActionTransferAction(PagerTransferAction action, Context context, String newScheme, Context context2, String sourceUrl) {
        super(context, newScheme);
        this.action = action;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle createExtras(String mainPageId, String fromPageId, int tabIndex, String action) {
        // When Robust's PatchProxy reports isSupported, its result is returned and neither the log
        // nor the Bundle below happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mainPageId, fromPageId, tabIndex, action}, this, changeQuickRedirect, false, 23658, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        // Here action is the String parameter, which hides the PagerTransferAction field of the
        // same name; the event is logged before the Bundle is built.
        DebugLog.logEventDetailed(context, tabIndex, 6693, sourceUrl, action, 0, mainPageId, fromPageId);
        Bundle bundle = new Bundle();
        bundle.putString("action", url);

        return bundle;
    }
}
