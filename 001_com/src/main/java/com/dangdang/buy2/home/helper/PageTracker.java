/*
 * Sends event logs tagged with a context and a page type through DebugLog; callers pass an event
 * id and a content string. The page type can change through setPageType, and each later event uses
 * the current value.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PageTracker {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    private int pageType;

    public PageTracker(Context context, int i) {
        this.context = context;
        this.pageType = i;
    }

    public final void trackEvent(int i, String str) {
        if (!PatchProxy.proxy(new Object[]{new Integer(i), str}, this, patchRedirect, false, 11785, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            // Fills label and params with empty strings; the private overload below receives them.
            trackEvent(i, "", "", str);
        }
    }

    public final void setPageType(int i) {
        // No patch check here; the new type applies to events sent after this call.
        this.pageType = i;
    }

    private void trackEvent(int eventId, String label, String params, String content) {
        if (!PatchProxy.proxy(new Object[]{new Integer(eventId), label, params, content}, this, patchRedirect, false, 11786, new Class[]{Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // label and params are not forwarded; empty strings and 0 are always sent in their place.
            DebugLog.logEventDetailed(this.context, this.pageType, eventId, "", "", 0, content);
        }
    }
}
