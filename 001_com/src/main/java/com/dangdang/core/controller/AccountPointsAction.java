/*
 * Builds launch extras for a route that requires login and whose URL may carry four '&'-separated
 * amounts after "//". Unless a Robust patch supplies the result, createExtras logs an event
 * against storeId, puts the route URL under "action", and parses the amounts into the bundle.
 * requiresLogin returns true for every instance.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class AccountPointsAction extends Route
{
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction pagerTransferAction;
    /**
     * Context handed to DebugLog. It is kept apart from the context given to the Route superclass.
     */
    final Context appContext;

    AccountPointsAction(final PagerTransferAction action,
                        final Context             context,
                        final String              url,
                        final Context             appContext) {
        super(context, url);
        this.pagerTransferAction = action;
        this.appContext = appContext;
    }

    @Override
    public final Bundle createExtras(final String param, final String extra, final int storeId, final String data) {
        // PatchProxy.proxy reports isSupported only when patchRedirect holds a patch for this
        // method. The patched Bundle is then returned as is, and nothing below runs.
        final PatchProxyResult result = PatchProxy.proxy(new Object[] { param, extra, new Integer(storeId), data }, this, AccountPointsAction.patchRedirect, false, 23947, new Class[] { String.class, String.class, Integer.TYPE, String.class }, Bundle.class);
        if (!result.isSupported)
        {
            DebugLog.logEventDetailed(this.appContext, storeId, 4186, "", "", 0, "");
            final Bundle bundle = new Bundle();
            bundle.putString("action", this.url);
            // A URL with no "//" has nothing to parse, so the route is flagged through
            // markIntentOnly and null is returned.
            if (!this.url.contains("//"))
            {
                this.markIntentOnly();
            }
            else
            {
                final String[] split = this.url.split("//");
                if (split.length >= 2)
                {
                    // Example: "points//12.5&300&0&2" gives yue=12.5, jifen=300, lipinka=0 and
                    // liquan=2. Any count other than four leaves only "action" in the bundle,
                    // which is still returned.
                    final String[] amounts = split[1].split("&");
                    if (amounts.length == 4)
                    {
                        bundle.putString("yue", amounts[0]);
                        bundle.putString("jifen", amounts[1]);
                        bundle.putString("lipinka", amounts[2]);
                        bundle.putString("liquan", amounts[3]);
                    }
                    return bundle;
                }
                // Reached for a URL such as "points//". String.split drops trailing empty strings,
                // so that URL gives a single element.
                this.markIntentOnly();
            }
            return null;
        }
        return (Bundle)result.result;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
