/*
 * Returns a Bundle that holds only the inherited url field under action, and logs the event with
 * the stored tracking key and its own event id. A patch in changeQuickRedirect can replace both
 * steps. requiresLogin returns true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrackedListAction extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    final Context context;
    final String trackingKey;

    /**
     * The first context goes to the superclass, and context1 is the one used for logging.
     */
    TrackedListAction(PagerTransferAction pagertransferaction, Context context, String s, Context context1, String s1)
    {
        super(context, s);
        action = pagertransferaction;
        this.context = context1;
        trackingKey = s1;
    }

    @Override
    public final Bundle createExtras(String s, String s1, int i, String s2)
    {
        // Hands the call to an installed hot-fix patch, if any
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
            s, s1, Integer.valueOf(i), s2
        }, this, changeQuickRedirect, false, 23788, new Class[] {
            String.class, String.class, Integer.TYPE, String.class
        }, Bundle.class);
        if (result.isSupported)
        {
            return (Bundle)result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("action", url);
        // The log call receives the page id i, then s2, a fixed 0, s and s1, and does not see the
        // Bundle.
        DebugLog.logEventDetailed(context, i, 4044, trackingKey, s2, 0, s, s1);
        return bundle;
    }

    @Override
    public final boolean requiresLogin()
    {
        return true;
    }
}
