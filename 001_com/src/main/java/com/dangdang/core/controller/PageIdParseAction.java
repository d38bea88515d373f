/*
 * Route that passes a page id taken from its URL. createExtras returns a Bundle with PID set to
 * the text after "page_id=", or to "" when the URL has no "page_id=".
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PageIdParseAction extends Route {
    public static ChangeQuickRedirect changeRedirect;
    final PagerTransferAction action;

    PageIdParseAction(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String other, String pos, int pageID, String subjectId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other, pos, pageID, subjectId}, this, changeRedirect, false, 23907, new Class[]{String.class, String.class, int.class, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        String PID = "";
        if (this.url.contains("page_id=")) {
            String[] pids = this.url.split("page_id=");
            if (pids.length < 2) {
                markIntentOnly();
                return null;
            }
            PID = pids[1];
        }
        Bundle bundle = new Bundle();
        bundle.putString("PID", PID);
        return bundle;
    }
}
