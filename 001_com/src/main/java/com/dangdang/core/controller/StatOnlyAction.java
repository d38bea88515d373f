/*
 * Logs a statistics event for the inherited url and builds no launch arguments: on the unpatched
 * path buildBundle returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class StatOnlyAction extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction transferAction;

     /**
      * context1 is the context the log call uses.
      */
     StatOnlyAction(PagerTransferAction transferaction, Context baseContext, String url,
                    Context context1) {
        super(baseContext, url);
        this.transferAction = transferaction;
        context = context1;
    }

    @Override
    public final Bundle buildBundle(String pageName, String title, int pageId, String mta_id) {
        // An installed patch may return a Bundle of its own instead of the null below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageName, title, pageId, mta_id}, this, patchRedirect, false, 27965, new Class[] { String.class, String.class, int.class, String.class }, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // The url itself is logged with the page id, mta_id and page name; no title is passed.
        AppLogger.logEvent(context, pageId, 7711, url,
                mta_id, 0, pageName);
        // Null rather than an empty Bundle, so this action yields no launch arguments.
        return null;
    }

    final Context context;
}
